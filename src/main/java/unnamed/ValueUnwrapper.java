/*
 * Replaces a FailureWrapper with ResultUtils.failure of its exception; other values return
 * unchanged.
 */
package unnamed;

public abstract class ValueUnwrapper {
  public static final Object unwrap(Object value) {
    if (value instanceof FailureWrapper) {
      Throwable throwable = ((FailureWrapper) value).exception;
      value = ResultUtils.failure(throwable);
    }
    return value;
  }
}
