package unnamed

/**
 * Inner is nested only by name. It does not extend ChainedSource.
 */
interface ChainedSource {

    interface Inner
}
