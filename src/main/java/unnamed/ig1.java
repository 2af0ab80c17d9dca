/*
 * Three helpers for a jg1.a element matched by a jg1.b key through p94.a.
 */
package unnamed;

public abstract class ig1 {

    public static jg1.a a(jg1.a receiver, jg1.b key) {
        // Returns the element itself when its key matches, else null.
        return p94.a(receiver.getKey(), key) ? receiver : null;
    }

    public static jg1 b(jg1.a receiver, jg1.b key) {
        // Returns xi2.s when the key matches, else the element unchanged.
        return p94.a(receiver.getKey(), key) ? xi2.s : receiver;
    }

    public static jg1 c(jg1.a receiver, jg1 context) {
        // The identity check against xi2.s returns the element alone; any other context is folded
        // with the element through F and a b41 (tag 1).
        return context == xi2.s ? receiver : (jg1) context.F(receiver, new b41(1));
    }
}
