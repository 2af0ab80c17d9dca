/*
 * Package-private contract exposing a size, a readiness flag and a ResultSource.
 */
package unnamed;

interface ResultHolder3 {
    int size();
    boolean isReady();
    ResultSource getSource();
}
