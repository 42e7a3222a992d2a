/*
 * Robolectric tests for the app's Application class. They check that startup makes an asset font
 * the serif default, that refreshMediaStore scans a file and announces its media URI without
 * deleting it, and that three Instantiator classes throw ObjenesisException on this runtime.
 */
package sparkle.celebrityapps.msdhoni;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.b.a.a.Android10Instantiator;
import org.b.a.a.Android17Instantiator;
import org.b.a.a.Android18Instantiator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objenesis.ObjenesisException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadow.api.Shadow;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startMakesTheAssetFontTheSerifDefault() {
        // Robolectric creates the application class named in the manifest, so this checks that
        // MyApplication is the one that ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ShadowLegacyTypeface serif = Shadow.extract(Typeface.SERIF);
        // The shadow records the asset path as the family name, which shows that Typeface.SERIF
        // now holds a font built from the assets.
        assertEquals("fonts/Overlock-Regular.ttf", serif.getFontDescription().getFamilyName());
    }

    /** Completes each scan the way the platform does once the file is in the media store. */
    @Implements(MediaScannerConnection.class)
    public static class CompletingScanner extends ShadowMediaScannerConnection {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // Calling the default shadow first keeps the path in getSavedPaths.
            ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
            // Reports the first path with a fixed content URI so the test can follow what the app
            // does with that URI.
            callback.onScanCompleted(paths[0], Uri.parse("content://media/external/images/media/1"));
        }
    }

    @Test
    @Config(shadows = CompletingScanner.class)
    public void refreshMediaStoreScansTheFileAndKeepsItsEntry() {
        File photo = new File("/sdcard/photo.jpg");
        ((MyApplication) RuntimeEnvironment.getApplication()).refreshMediaStore(photo);
        // The scanner must have received the file's absolute path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getAbsolutePath()));
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // An empty list means the app deleted no URI, so the entry stays.
        assertTrue(resolver.getDeletedUris().isEmpty());
        // The first URI notified is the one the scanner handed back.
        assertEquals("content://media/external/images/media/1", resolver.getNotifiedUris().get(0).uri.toString());
    }

    @Test
    public void instantiatorsThrowWhereTheirInternalMethodsAreMissing() {
        // Only the constructor runs inside each lambda, so the exception must come from
        // constructing the instantiator; String.class is just the type passed in.
        assertThrows(ObjenesisException.class, () -> new Android10Instantiator<>(String.class));
        assertThrows(ObjenesisException.class, () -> new Android17Instantiator<>(String.class));
        assertThrows(ObjenesisException.class, () -> new Android18Instantiator<>(String.class));
    }
}
