/*
 * Supplies a ViewModel factory and creation extras; extras default to the shared empty instance.
 */
package unnamed

interface DefaultViewModelOwner
{
  val defaultViewModelCreationExtras: ViewModelExtras
    get() = EmptyViewModelExtras.INSTANCE
  val defaultViewModelProviderFactory: ViewModelFactory
}
