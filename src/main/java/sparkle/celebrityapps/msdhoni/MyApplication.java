/*
 * Starts Crashlytics through Fabric and sets a default font when the process starts. It also
 * offers refreshMediaStore, which tells the system about a saved file. That method asks the media
 * scanner to scan one path; when the scan callback arrives with a content uri, it notifies
 * observers of that uri and sends a media-mounted broadcast.
 */
package sparkle.celebrityapps.msdhoni;

import android.app.Application;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import sparkle.celebrityapps.msdhoni.Utils.FontUtils;

public final class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // This runs before the font setup, so a crash there is reported.
        Fabric.with(this, new Crashlytics());
        FontUtils.setDefaultFont(this, "SERIF", "fonts/Overlock-Regular.ttf");

    }

    public void refreshMediaStore(File file) {
        // A null file throws when getAbsolutePath is called, and this catch swallows it. The scan
        // callback runs after scanFile has returned, so exceptions inside it are not caught here.
        try {

            //refresh media store
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{file.getAbsolutePath()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // For a non-null uri, both branches notify observers of that media
                            // store row and then broadcast ACTION_MEDIA_MOUNTED for it. Only this
                            // branch ignores errors.
                            if (path != null) {
                                if (uri != null) {
                                    try {
                                        // With a null observer, every observer registered for this
                                        // uri is notified.
                                        getApplicationContext().getContentResolver().notifyChange(uri, null);
                                        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
                                    } catch (Exception ignored) {

                                    }
                                }
                            } else {
                                if (uri != null) {
                                    getApplicationContext().getContentResolver().notifyChange(uri, null);
                                    getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
                                }

                            }
                        }
                    });
        } catch (Exception ignored) {

        }
    }
}
