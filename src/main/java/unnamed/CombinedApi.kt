/*
 * Joins CallbackHolder and Dispatcher into one type, adding no members.
 */
package unnamed

interface CombinedApi : CallbackHolder, Dispatcher
