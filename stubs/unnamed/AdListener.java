// Stand-in for the Google Mobile Ads SDK's banner AdListener (not served by any registry here).
package unnamed;

public class AdListener {
    public void onAdFailedToLoad(AdError error) {
    }
}
