package unnamed

/**
 * Adds no members; everything a DataGrid offers comes from DilRetained.
 */
interface DataGrid: DilRetained { }
