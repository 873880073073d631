/*
 * A startup component that builds one value and names the components that must be created first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
  T create(Context context);

  List<Class<? extends Initializer<?>>> dependencies();
}
