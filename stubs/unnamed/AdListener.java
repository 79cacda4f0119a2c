// Stand-in for the Google Mobile Ads SDK's banner AdListener (not served by any registry here).
// Callers override the failure callback with either error type; a LoadAdError reaches both.
package unnamed;

public class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad((AdError) error);
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
