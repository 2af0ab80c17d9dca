/*
 * Adds no members to CancellableJob; it only declares a narrower type.
 */
package unnamed

interface ExtendedCancellableJob:CancellableJob
{
}
