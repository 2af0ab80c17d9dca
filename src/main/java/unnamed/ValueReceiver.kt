/*
 * Single callback that is handed an ApiResponse, which may be null.
 */
package unnamed

interface ValueReceiver {
  fun receive(response: ApiResponse?)
}
