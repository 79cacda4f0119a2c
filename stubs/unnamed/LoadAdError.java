// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served by any registry here).
package unnamed;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
