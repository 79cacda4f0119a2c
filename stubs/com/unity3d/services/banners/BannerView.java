// Stand-in for the Unity Ads SDK's BannerView (not served by any registry here): an empty view of
// the banner's size; load finds no ad.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    public final String placementId;
    public final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }

    /**
     * Empty here; Unity's BannerView requests an ad.
     */
    public void load() {
    }
}
