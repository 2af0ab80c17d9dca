/*
 * Queues events from any thread and hands them to a consumer on the handler's looper thread.
 * enqueue posts a handler message only when none is pending, tracked by the scheduled flag under
 * the handler's lock. handleMessage drains the queue in time slices of about 10 ms and posts
 * itself again when events may remain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class EventQueueHandler extends Handler implements EventSink {
	public boolean scheduled;
	public final EventConsumer listener;
	public final TaggedHolder2 queue;

	public EventQueueHandler(EventConsumer listener, Looper looper) {
		super(looper);
		this.listener = listener;
		this.queue = new TaggedHolder2(25);
	}

	@Override
	public final void enqueue(EventKey key, Object value) {
		QueuedEvent event = QueuedEvent.obtain(key, value);
		synchronized(this) {
			this.queue.enqueue(event);
			// Only the first enqueue after a drain posts a message; later ones are delivered by
			// that pending message.
			if (!this.scheduled) {
				this.scheduled = true;
				if (!this.sendMessage(this.obtainMessage())) {
					throw new EventDispatchException("Could not send handler message");
				}
			}
		}
	}

	@Override
	public final void handleMessage(Message message) {
		drained: {
			try {
				long start = SystemClock.uptimeMillis();

				// Deliver queued events for at most 10 ms, then post another message for the rest.
				do {
					// The first poll runs without the lock. Only an empty result is rechecked
					// under the lock, so an event enqueued between the two polls is not stranded.
					QueuedEvent event = this.queue.poll();
					if (event == null) {
						synchronized(this) {
							event = this.queue.poll();
							if (event == null) {
								// Cleared under the lock, so an enqueue that follows sees it and posts anew.
								this.scheduled = false;
								break drained;
							}
						}
					}

					this.listener.consume(event);
				} while (SystemClock.uptimeMillis() - start < 10L);

				// The time slice is used up, so post again and let the looper run other messages
				// in between.
				if (!this.sendMessage(this.obtainMessage())) {
					throw new EventDispatchException("Could not send handler message");
				}
			} catch (Throwable e) {
				// A failing consumer or post clears the flag, so the next enqueue schedules a
				// fresh message.
				this.scheduled = false;
				throw e;
			}

			// A follow-up message is pending, so enqueue must not post a duplicate.
			this.scheduled = true;
			return;
		}
	}
}
