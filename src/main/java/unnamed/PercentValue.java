package unnamed;

import java.util.Arrays;

/**
 * Represents a percentage between 0 (inclusive) and 100 (inclusive), or -1 when unset.
 */
public final class PercentValue extends BaseRating {
  public static final String KEY_VALUE;
  public static final RatingFactory FACTORY;

  /** The percent value between 0 and 100, inclusive, or -1 when unset. */
  public final float percent;

  static {
    KEY_VALUE = Integer.toString(1, 36);
    FACTORY = new RatingFactory(1);
  }

  /** Creates an unset percentage. */
  public PercentValue() {
    percent = -1.0f;
  }

  /**
   * Creates a percentage between 0 and 100, inclusive.
   *
   * @param percent a float with range between 0 and 100, inclusive.
   */
  public PercentValue(float percent) {
    ArgumentChecks.check(
        "percent must be in the range of [0, 100]", percent >= 0.0f && percent <= 100.0f);
    this.percent = percent;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PercentValue)) {
      return false;
    }
    PercentValue other = (PercentValue) o;
    return percent == other.percent;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {percent});
  }
}
