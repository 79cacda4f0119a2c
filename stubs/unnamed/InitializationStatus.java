// Stand-in for the Google Mobile Ads SDK's initialisation status (not served here).
package unnamed;

public class InitializationStatus {
}
