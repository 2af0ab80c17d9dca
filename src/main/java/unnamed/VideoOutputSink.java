/*
 * Interface that only extends Listener2 and declares no members of its own.
 */
package unnamed;

public interface VideoOutputSink extends Listener2 {
}
