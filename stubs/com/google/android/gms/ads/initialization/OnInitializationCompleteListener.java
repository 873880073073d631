/*
 * Stand-in for the ad SDK's OnInitializationCompleteListener (stubs/).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
