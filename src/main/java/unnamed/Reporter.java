package unnamed;

/**
 * Declares no members beyond those of BaseListener.
 */
public interface Reporter
extends BaseListener {
}
