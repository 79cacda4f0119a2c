// Stand-in for the Appnext AdMob mediation banner adapter (not served by any registry here): only
// its class is named, as the key of a request's extras.
package com.appnext.sdk.adapters.admob.banners;

public class AppnextAdMobBannerAdapter {
}
