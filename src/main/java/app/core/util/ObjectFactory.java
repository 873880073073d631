/*
 * Shared per-class instance store, filled by reflection.
 */
package app.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one shared instance per class, made with its no-argument constructor on first use.
 */
public final class ObjectFactory {
  public static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

  public static <T> T getInstance(Class<T> type) {
    // computeIfAbsent creates each class's instance at most once, even with concurrent callers; a
    // missing, inaccessible or throwing constructor stores nothing and raises
    // IllegalStateException.
    return type.cast(instances.computeIfAbsent(type, key -> {
      try {
        return key.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + key.getName(), e);
      }
    }));
  }
}
