package app.trace;

/**
 * Thin wrapper over android.os.Trace. Sections nest and must close in reverse order.
 */
public final class TraceSections {

  /**
   * True while the system is recording a trace.
   */
  public static boolean isEnabled() {
    return android.os.Trace.isEnabled();
  }

  /**
   * Begins a trace section with the given name; it must be closed by {@link #endSection()} on the
   * same thread.
   */
  public static void beginSection(String sectionName) {
    android.os.Trace.beginSection(sectionName);
  }

  /**
   * Ends the most recently begun trace section.
   */
  public static void endSection(){
    android.os.Trace.endSection();
  }
}
