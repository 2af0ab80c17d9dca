/*
 * Writes one serialized value to the file at the given path on each writeData call, as long as the
 * close state shared through WriteScopeBase is not set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class CloseableScopeCoroutine(system: FileSystemLike, target: FilePath) : WriteScopeBase(system, target), DataWriter {

    override fun writeData(value: Any?, continuation: ContinuationImplBase): Any? {
        // A closed scope raises a state error instead of opening the file, and null is returned if
        // that raise returns.
        if ((closeState.closedFlag as AtomicBoolean).get()) {
            StateErrorRaiser.raise("This scope has already been closed.")
            return null
        }

        val handle = fileSystem.openHandle(path)
        // Both resources are closed in reverse order; close failures are added as suppressed.
        handle.use { opened ->
            BufferedOutput(WritableHandle.sinkOf(opened)).use { output ->
                ValueSerializer.INSTANCE.writeTo(value, output)
                opened.flush()
            }
        }
        return UnitValue.INSTANCE
    }
}
