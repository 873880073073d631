package lib.core.app;

import android.app.Application;

/**
 * Application base that the app's own Application extends.
 */
public abstract class BaseApplication extends Application {
}
