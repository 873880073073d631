/*
 * Stand-in for the ad SDK's InitializationStatus (stubs/): the stand-in has no adapters to report.
 */
package com.google.android.gms.ads.initialization;

/**
 * A class with no members; the SDK's is an interface.
 */
public class InitializationStatus {
}
