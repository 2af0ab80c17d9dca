package unnamed

/**
 * Declares no members of its own; a distinct type.
 */
interface StatefulProvider {}
