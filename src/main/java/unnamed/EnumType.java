/*
 * Describes a Java enum class as a ValueType. The constructor rejects classes that are not enums,
 * the type name is the class's binary name, and findConstant resolves a constant by its exact
 * name.
 */
package unnamed;

public final class EnumType extends ValueType {
  public final Class enumType;

  public EnumType(Class enumType) {
    // A constructor must call super first, so the superclass receives the class before the isEnum
    // check can reject it.
    super(0, enumType);
    if (!enumType.isEnum()) {
      ErrorHelpers.failWith(enumType, " is not an Enum type.");
      throw null;
    }
    this.enumType = enumType;
  }

  @Override
  public final String getTypeName() {
    return this.enumType.getName();
  }

  @Override
  public final Enum findConstant(String name) {
    Class enumType = this.enumType;
    // The match on name() is linear and case-sensitive. For constants RED and GREEN, "GREEN"
    // returns GREEN, while "green" falls through to the failure below.
    for (final Enum constant : (Enum[]) enumType.getEnumConstants()) {
      if (constant.name().equals(name)) {
        return constant;
      }
    }

    // When no constant matches, illegalArgument gets a message naming the type, and null is
    // returned if that call does not throw.
    Failures.illegalArgument(
        StringJoins.concat("Enum value ", name, " not found for type "), enumType.getName(), ".");
    return null;
  }
}
