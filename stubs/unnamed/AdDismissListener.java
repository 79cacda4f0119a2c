// Stand-in for the Google Mobile Ads SDK's full-screen dismiss listener (not served here).
package unnamed;

public class AdDismissListener {
    public void onAdDismissed() {
    }
}
