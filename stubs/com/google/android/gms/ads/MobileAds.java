/*
 * Stand-in for the ad SDK's MobileAds (stubs/): keeps the test device ids; initializing starts
 * nothing and reports completion on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class MobileAds {
    static List<String> testDeviceIds = new ArrayList<>();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void setTestDeviceIds(List<String> ids) {
        testDeviceIds = new ArrayList<>(ids);
    }
}
