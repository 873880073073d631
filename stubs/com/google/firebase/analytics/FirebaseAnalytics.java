/*
 * Stand-in for the analytics service's FirebaseAnalytics (stubs/): sends nothing; keeps each
 * logged event's name in memory and writes it to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> loggedEvents = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    /**
     * An addition of this stub; it returns the live list, which later events extend.
     */
    public List<String> getLoggedEvents() {
        return loggedEvents;
    }
}
