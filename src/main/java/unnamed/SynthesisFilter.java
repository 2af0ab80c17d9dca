/*
 * Three filtering choices; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum SynthesisFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
