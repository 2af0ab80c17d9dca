/*
 * Requires implementers to expose a lifecycle object of type EventListener3.
 */
package unnamed

interface DialogContent
{
    val lifecycle: EventListener3
}
