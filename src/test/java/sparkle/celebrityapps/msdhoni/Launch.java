/*
 * Runs as a Robolectric test with native graphics, so drawing produces real pixels. It reads the
 * activity class from the launch intent, builds the activity and runs it through setup, idles the
 * main looper, then draws the decor view into a bitmap and writes it out as a PNG.
 */
package sparkle.celebrityapps.msdhoni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app's launcher activity as the launcher does (-Dselected=N puts N into
 * SELECTEDVALUE), prints its title and writes a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Set with -Dselected on the command line; when it is absent, no extra is added.
        String selected = System.getProperty("selected");
        if (selected != null) {
            // A value that is not a number throws NumberFormatException and fails the run.
            intent.putExtra("SELECTEDVALUE", Integer.parseInt(selected));
        }
        // Loading the class by name makes the screenshot follow whichever activity the manifest
        // marks as the launcher.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getTitle());
        View window = activity.getWindow().getDecorView();
        // The decor view has a size only after setup has laid it out; a width or height of 0 would
        // make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The target directory must already exist; try-with-resources closes the stream even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
