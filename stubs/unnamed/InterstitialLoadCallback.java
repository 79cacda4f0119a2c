// Stand-in for the Google Mobile Ads SDK's interstitial load callback (not served here).
package unnamed;

public abstract class InterstitialLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(AdError error);
}
