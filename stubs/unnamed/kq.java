// Stand-in for the Google Mobile Ads SDK's initialisation status (obfuscated name).
package unnamed;

public class kq {
}
