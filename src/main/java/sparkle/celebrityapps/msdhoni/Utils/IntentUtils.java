/*
 * saveInt writes one int to the default shared preferences with apply(), which saves in the
 * background, and shareText offers plain text through a send chooser.
 */
package sparkle.celebrityapps.msdhoni.Utils;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class IntentUtils {

    public static void saveInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title gives the chooser the platform's default title.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
