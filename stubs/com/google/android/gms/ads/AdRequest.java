/*
 * Stand-in for the ad SDK's AdRequest (stubs/: the ad service is not rebuilt here). A request
 * carries nothing; a device is a test device once MobileAds.setTestDeviceIds names its id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

public class AdRequest {
    AdRequest() {
    }

    /**
     * This device's id as the stand-in knows it: the system's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isTestDevice(Context context) {
        return MobileAds.testDeviceIds.contains(getDeviceId(context));
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
