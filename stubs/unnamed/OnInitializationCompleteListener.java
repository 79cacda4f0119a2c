// Stand-in for the Google Mobile Ads SDK's initialisation listener (not served here).
package unnamed;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
