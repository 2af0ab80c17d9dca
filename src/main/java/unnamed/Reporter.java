package unnamed;

/**
 * Declares no members beyond those of EventListener.
 */
public interface Reporter
extends java.util.EventListener {
}
