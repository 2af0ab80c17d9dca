package unnamed;

/**
 * Declares nothing beyond what EventListener already requires.
 */
public interface PlaceholderListener extends java.util.EventListener {

}
