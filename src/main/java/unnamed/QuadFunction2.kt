/*
 * Generic over P1 to P4 and R, extending zd3<R> without adding any members.
 */
package unnamed

interface QuadFunction2<P1, P2, P3, P4, R>: zd3<R> {
}
