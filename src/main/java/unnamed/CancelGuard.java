/*
 * Runs the registered cancel listener during the first cancel call. Once cancelled is set, later
 * calls return early. While the listener runs, running is true, and waiting threads are woken when
 * it ends, even if it throws.
 */
package unnamed;

public final class CancelGuard {
	public boolean running;
	public boolean cancelled;
	public CancelListener callback;

	public final void cancel() {
		CancelListener callback;
		synchronized(this) {
			if (this.cancelled) {
				return;
			}

			this.cancelled = true;
			this.running = true;
			callback = this.callback;
		}

		if (callback != null) {
			try {
				callback.onCancel();
			} catch (Throwable e) {
				synchronized(this) {
					this.running = false;
					this.notifyAll();
				}

				throw e;
			}
		}

		synchronized(this) {
			this.running = false;
			this.notifyAll();
		}
	}
}
