/*
 * Loads a font from the app's assets and puts it into one of Typeface's static default fields,
 * chosen by name, through reflection.
 */
package sparkle.celebrityapps.msdhoni.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class FontUtils {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // This call sits outside the try, so a failure to load the asset is not caught here.
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            // The null target works because the field is static.
            field.set(null, font);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field is only logged, and that default stays unchanged.
            Log.e("FontUtils", "Cannot set " + staticTypefaceFieldName, e);
        }
    }
}
