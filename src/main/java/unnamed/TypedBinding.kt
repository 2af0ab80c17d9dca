/*
 * Binding over T and V that also acts as a BindingSource and creates its own TypedBindingBuilder.
 */
package unnamed

interface TypedBinding<T, V> : BindingBase<T, V>, BindingSource<V> {

    fun createBuilder(): TypedBindingBuilder<T, V>

    interface TypedBindingBuilder<T, V> : BindingSource.Builder<V>, ArrayAction<T, V, uu8>
}
