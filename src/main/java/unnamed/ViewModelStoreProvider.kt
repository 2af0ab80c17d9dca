/*
 * Supplies a ViewModelRegistry through getViewModelStore, its only member.
 */
package unnamed

interface ViewModelStoreProvider {
    fun getViewModelStore():ViewModelRegistry
}
