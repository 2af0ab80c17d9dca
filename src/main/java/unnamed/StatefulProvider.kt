package unnamed

/**
 * Declares no members of its own; a distinct type over ProviderBase.
 */
interface StatefulProvider : ProviderBase {}
