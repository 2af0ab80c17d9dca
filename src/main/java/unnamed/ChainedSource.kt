package unnamed

/**
 * Inner is nested only by name. It extends BaseSource but not ChainedSource.
 */
interface ChainedSource : BaseSource {

    interface Inner : BaseSource
}
