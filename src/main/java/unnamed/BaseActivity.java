package unnamed;

import android.app.Activity;

/**
 * Base of the app's screens; they use nothing beyond a plain Activity.
 */
public class BaseActivity extends Activity {
}
