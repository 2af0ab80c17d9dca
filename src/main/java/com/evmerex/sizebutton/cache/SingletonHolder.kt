/*
 * Lazily builds one instance from the first argument passed, using double-checked locking;
 * arguments passed to later calls are ignored once the instance exists.
 */
package com.evmerex.sizebutton.cache

open class SingletonHolder<T, in A>(creator: (A) -> T) {

    // Released once the instance has been created
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
