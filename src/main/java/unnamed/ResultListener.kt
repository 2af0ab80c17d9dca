/*
 * Single-method functional interface, so a lambda can receive SessionDetails.
 */
package unnamed

fun interface ResultListener {

    fun onResult(details: SessionDetails)
}
