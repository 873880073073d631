/*
 * Runs startup initializers discovered as meta-data on the InitializationProvider entry, each at
 * most once, creating dependencies first. One shared instance keeps the results in the initialized
 * map. The discovered set holds the chain of components still being created, and finding a
 * component already in that chain means a dependency cycle. All work runs under LOCK. Recursive
 * calls on the same thread re-enter that monitor, so a chain of dependencies runs without blocking
 * itself.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
  public static final Object LOCK = new Object();
  /**
   * The field is volatile so the unlocked null check in getInstance sees a fully built instance.
   */
  public static volatile AppInitializer instance;
  public final Set<Class<? extends Initializer<?>>> initializers;
  public final Map<Class<?>, Object> initialized;
  public final Context context;

  public AppInitializer(Context context) {
    // Only the application context is kept, so the shared instance does not hold on to the context
    // it was first given.
    this.context = context.getApplicationContext();
    this.initializers = new HashSet<>();
    this.initialized = new HashMap<>();
  }

  /**
   * Double-checked locking. The context only matters on the first call, and later calls return the
   * existing instance.
   */
  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public <T> T initialize(Class<? extends Initializer<?>> component, Set<Class<?>> discovered) {
    synchronized (LOCK){
      boolean traceEnabled = app.trace.TraceSections.isEnabled();
      try{
        if(traceEnabled){
          app.trace.TraceSections.beginSection(component.getSimpleName());
        }
        // A component that is still being initialized further up the chain means a dependency cycle.
        if(discovered.contains(component)){
          String message = String.format("Cannot initialize %s. Cycle detected.",component.getName());
          throw new  IllegalStateException(message);
        }
        T result;
        // A cached result is returned as is, so create runs once per component class.
        if(!initialized.containsKey(component)){
          // The component is marked before its dependencies run. For example, if A depends on B
          // and B depends on A, initializing A adds A, B adds B, then B asks for A and hits the
          // cycle check.
          discovered.add(component);

          try{
            // Initializer classes need a no-argument constructor that can be reached by
            // reflection.
            Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
            List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
            if(!dependencies.isEmpty()){
              for(Class<? extends Initializer<?>> dependency:dependencies){
                if(!initialized.containsKey(dependency)){
                  initialize(dependency,discovered);
                }
              }
            }
            // The cast is unchecked, so the caller's T must match what create returns.
            result = (T) initializer.create(context);
            // The mark is removed once creation succeeds, so a later, separate path to this
            // component is not mistaken for a cycle.
            discovered.remove(component);
            initialized.put(component,result);
          }catch (Throwable e){
            // Any throwable, including a failure from a nested dependency call, is rethrown
            // wrapped in StartupException.
            throw new StartupException(e);
          }
        }else{
          result = (T) initialized.get(component);

        }
        return result;
      }finally {
        app.trace.TraceSections.endSection();
      }

    }
  }

  // Discovers the initializers declared as meta-data on the InitializationProvider and runs them.
  public void initializeAll(){
    try{
      app.trace.TraceSections.beginSection("Startup");
      ComponentName provider = new ComponentName(context.getPackageName(),InitializationProvider.class.getName());
      ProviderInfo providerInfo = context.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA);
      Bundle metadata = providerInfo.metaData;
      // Only meta-data entries whose string value equals this resource's text count as
      // initializers.
      String startup = context.getString(StartupIds.androidx_startup);
      if(metadata!=null){
        Set<Class<?>> discovered = new HashSet<>();
        Set<String> keys = metadata.keySet();

        for(String key:keys){
          String value = metadata.getString(key,null);
          // The key is the class name. The order among unrelated initializers follows the bundle's
          // key iteration, and dependencies() is what enforces order.
          if(startup.equals(value)){
            Class <?> initializerClass = Class.forName(key);
            // Keys whose class does not implement Initializer are skipped without error.
            if(Initializer.class.isAssignableFrom(initializerClass)){
              Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) initializerClass;
              initializers.add(component);
              initialize(component,discovered);
            }
          }
        }
      }
    }catch (PackageManager.NameNotFoundException | ClassNotFoundException exception){
      // Both a missing provider entry and an unknown class name stop startup with a
      // StartupException.
      throw new StartupException(exception);
    }finally {
      app.trace.TraceSections.endSection();
    }
  }

}
