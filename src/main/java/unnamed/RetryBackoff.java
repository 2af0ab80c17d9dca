package unnamed;

/** Tracks exponential backoff state. */
public final class RetryBackoff {
  public final TimeSource source;
  public long deadline;
  public int attempt;

  public RetryBackoff(TimeSource source) {
    this.source = source;
    this.attempt = 1;
    // The first deadline uses attempt 1, which is the initial delay with no doubling.
    this.deadline = computeNextTime();
  }

  /** Returns the current time plus a delay that doubles per attempt, capped at the maximum. */
  public final long computeNextTime() {
    TimeSource source = this.source;
    Checks.notNull(source);
    long backoff = (Long) BackoffConfig.initialDelay.get(null);
    long maxDelay = (Long) BackoffConfig.maxDelay.get(null);
    // Doubles attempt-1 times and stops once the cap is reached, so the long cannot overflow. For
    // example, 1000 with attempt 4 gives 8000.
    for (int i = 1; i < attempt; i++) {
      backoff *= 2;
      if (backoff >= maxDelay) {
        break;
      }
    }
    ((Defaults) source.clock()).getClass();
    // Reads the system wall clock directly.
    long now = System.currentTimeMillis();
    backoff = Math.min(backoff, maxDelay);
    return backoff + now;
  }
}
