package unnamed

import java.util.UUID

/**
 * A source of [UUID] identifiers.
 */
interface UuidGenerator {
    /** Returns the next [UUID] in this sequence.  */
    operator fun next(): UUID
}
