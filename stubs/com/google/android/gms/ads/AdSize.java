/*
 * Stand-in for the ad SDK's AdSize (stubs/): a banner's width and height in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /**
     * The SDK reads these through getWidth and getHeight instead.
     */
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked, a sixth of that high, between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }
}
