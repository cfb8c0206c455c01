/*
 * A LinearLayout that adds only the one-argument constructor, so it shows nothing of its own
 * unless children are added to it.
 */
package cn.velnorex.mobile.owner.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad strip. Its ads come from an ad service that is not rebuilt here, so this is
 * a plain empty view that only holds the strip's place on the home page.
 */
public class ADBannerView extends LinearLayout {

    public ADBannerView(Context context) {
        super(context);
    }
}
