// Stand-in for the Google Mobile Ads SDK's AppOpenAd (not served by any registry here): a load
// never fills and reports its failure on the main looper, so no instance is ever handed out.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AppOpenAd {
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }

    /**
     * Never calls onAdLoaded here, unlike the SDK on a fill.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
