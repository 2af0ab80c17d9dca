/*
 * Functional interface with one method that receives a File, so a lambda can implement it.
 */
package unnamed

import java.io.File

public fun interface FileCallback {
    public fun accept(file: File)
}
