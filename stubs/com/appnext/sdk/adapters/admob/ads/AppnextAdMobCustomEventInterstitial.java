// Stand-in for the Appnext AdMob custom-event interstitial (not served by any registry here): only
// its class is named, as the key of a request's extras.
package com.appnext.sdk.adapters.admob.ads;

public class AppnextAdMobCustomEventInterstitial {
}
