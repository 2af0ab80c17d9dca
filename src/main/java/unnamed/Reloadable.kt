package unnamed

/**
 * Declares no members.
 */
interface DataGrid { }
