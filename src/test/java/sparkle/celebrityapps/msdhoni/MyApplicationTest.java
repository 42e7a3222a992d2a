package sparkle.celebrityapps.msdhoni;

import android.graphics.Typeface;

import org.b.a.a.a_2;
import org.b.a.a.b_2;
import org.b.a.a.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objenesis.ObjenesisException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadow.api.Shadow;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startMakesTheAssetFontTheSerifDefault() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ShadowLegacyTypeface serif = Shadow.extract(Typeface.SERIF);
        assertEquals("fonts/Overlock-Regular.ttf", serif.getFontDescription().getFamilyName());
    }

    @Test
    public void refreshMediaStoreScansTheFile() {
        File photo = new File("/sdcard/photo.jpg");
        ((MyApplication) RuntimeEnvironment.getApplication()).refreshMediaStore(photo);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getAbsolutePath()));
    }

    @Test
    public void instantiatorsThrowWhereTheirInternalMethodsAreMissing() {
        assertThrows(ObjenesisException.class, () -> new a_2<>(String.class));
        assertThrows(ObjenesisException.class, () -> new b_2<>(String.class));
        assertThrows(ObjenesisException.class, () -> new c_2<>(String.class));
    }
}
