/*
 * Tests a single long value against some condition.
 */
package unnamed;

interface LongMatcher {
    boolean matches(long value);
}
