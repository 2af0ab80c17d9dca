package unnamed;

/**
 * Declares nothing beyond what BaseListener already requires.
 */
public interface PlaceholderListener extends BaseListener {

}
