package sparkle.celebrityapps.msdhoni.Activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Its title, the manifest's label, shows in the action bar.
 */
public class LockActivity extends AppCompatActivity {
}
