package unnamed;

import java.security.GeneralSecurityException;

/**
 * {@code PrefixedKey} holds key parameters, the prefix derived from them and the ID requirement.
 */
public final class PrefixedKey extends TraceSource {
  public final KeyParameters parameters;
  public final Decoder key;
  public final Integer idRequirement;

  /**
   * Stores the values as given; only create checks the variant against the ID requirement.
   */
  public PrefixedKey(
      final KeyParameters parameters, final Decoder key, final Integer idRequirement) {
    this.parameters = parameters;
    this.key = key;
    this.idRequirement = idRequirement;
  }

  /**
   * Creates a concrete instance of {@link PrefixedKey}.
   *
   * @param parameters key parameters
   * @param idRequirement value of key id requirement; must be null for NO_PREFIX and non-null for
   *     TINK
   */
  public static PrefixedKey create(
      final KeyParameters parameters, final Integer idRequirement)
      throws GeneralSecurityException {
    // A mismatch between variant and ID requirement logs a warning and returns null rather than
    // throwing, so callers must handle null. Only an unknown variant throws.
    final Decoder key;
    final Variant variant = parameters.variant;
    if (variant == Variant.NO_PREFIX) {
      if (idRequirement != null) {
        Logger3.warn("For given Variant NO_PREFIX the value of idRequirement must be null");
        return null;
      }
      key = DecoderFactory.NO_PREFIX;
    } else if (variant == Variant.TINK) {
      if (idRequirement == null) {
        Logger3.warn("For given Variant TINK the value of idRequirement must be non-null");
        return null;
      }
      // Here the decoder is derived from the required ID.
      key = DecoderFactory.withId(idRequirement);
    } else {
      throw new GeneralSecurityException("Unknown Variant: ".concat(String.valueOf(variant)));
    }
    return new PrefixedKey(parameters, key, idRequirement);
  }

  @Override
  public final Integer getIdRequirement() {
    return idRequirement;
  }

  @Override
  public final RequestSource getParameters() {
    return parameters;
  }

  @Override
  public final Decoder getTraceConfig() {
    return key;
  }
}
