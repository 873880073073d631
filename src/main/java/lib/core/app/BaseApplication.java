/*
 * Starts the app's startup initializers from Application.onCreate, which runs before any activity
 * of the process is created.
 */
package lib.core.app;

import android.app.Application;

import app.startup.AppInitializer;

/**
 * Application base that the app's own Application extends. It runs the startup initializers that
 * the manifest declares.
 */
public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.getInstance(this).initializeAll();
    }
}
