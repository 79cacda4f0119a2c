// Stand-in for the Google Mobile Ads SDK's initialise call (obfuscated name, not served here):
// nothing to set up, so it reports the status to the listener at once.
package unnamed;

import android.content.Context;

public class ep {
    public static void a(Context context, lq listener) {
        listener.a(new kq());
    }
}
