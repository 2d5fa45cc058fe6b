// Stand-in for the Google Mobile Ads SDK's banner AdView (play-services-ads is not served here).
// Written from the app's calls only: a plain empty view usable in layouts; no ad ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad network is reached, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
