/*
 * Exposes a StatementProvider through the single getter getTrackingInfo.
 */
package unnamed

interface TrackingSource {
    fun getTrackingInfo(): StatementProvider
}
