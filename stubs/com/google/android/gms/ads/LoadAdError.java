/*
 * Stand-in for the ad SDK's LoadAdError (stubs/): the stand-in AdView never fails, so nothing
 * makes one yet; the type is what AdListener.onAdFailedToLoad takes.
 */
package com.google.android.gms.ads;

/**
 * Empty, unlike the SDK's error with code and message.
 */
public class LoadAdError {
}
