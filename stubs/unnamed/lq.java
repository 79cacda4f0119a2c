// Stand-in for the Google Mobile Ads SDK's initialisation listener (obfuscated name).
package unnamed;

public interface lq {
    void a(kq status);
}
