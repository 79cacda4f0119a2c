// Stand-in for the Google Mobile Ads SDK's initialise call (not served here): nothing to set up,
// so it reports the status to the listener at once.
package unnamed;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
