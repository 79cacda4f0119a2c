// Stand-in for the Google Mobile Ads SDK's AdView (not served by any registry here): the banner
// view that layouts inflate; it never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AdViewBase;

public class AdView extends AdViewBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
