/*
 * Four start modes; declaration order fixes each ordinal, with DEFAULT at zero.
 */
package unnamed;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    CoroutineStart() {
    }
}
