package unnamed;

/**
 * A condition on a candidate that can describe itself.
 */
public interface DescribedCondition {

  String getDescription();

  /**
   * Describes this condition for one candidate, unlike the general getDescription.
   */
  String describeFor(Candidate candidate);

  boolean accepts(Candidate candidate);
}
