// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served here).
package unnamed;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdShowedFullScreenContent();
}
