package unnamed;

/** {@link PerfConfigFlag} for foreground trace events. */
public final class TraceEventCountForeground extends PerfConfigFlag {

  public static TraceEventCountForeground instance;

  @Override
  public final String getEventName() {
    return "com.google.firebase.perf.TraceEventCountForeground";
  }

}
