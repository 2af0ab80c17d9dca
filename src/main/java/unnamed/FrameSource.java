/*
 * Serves blocking reads of buffered stream bytes; each check runs while holding the connection's
 * monitor, inside its timeout. A reader with nothing to read waits on that monitor and loops back
 * to check again when woken. close takes the same lock, drops buffered bytes and wakes waiters. It
 * then credits the dropped count to the connection window and detaches the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
  FrameSource reads the bytes that a stream has received. A read blocks
  until data arrives, the stream finishes, or the stream fails.
 
  <p>Consumed bytes are reported back to the connection as a window
  update once they reach half of its window size.
 */
public final class FrameSource implements ByteSource {
 public final FrameStream connection;

 public final Buffer2 readBuffer;
 public final Buffer2 pending;

 public boolean finished;
 public boolean closed;
 public final long limit;

 public FrameSource(FrameStream connection, long limit, boolean finished) {
 this.connection = connection;
 this.limit = limit;
 this.finished = finished;
 this.pending = new Buffer2();
 this.readBuffer = new Buffer2();
 }

 @Override public long read(Buffer2 sink, long byteCount) {
 try {
 if (byteCount < 0L) {
 Requirements.fail(Messages.withValue(byteCount, "byteCount < 0: "));
 return 0L;
 }
 while (true) {
 long bytesRead = -1L;
 boolean waitForData = false;
 IOException errorException;

 synchronized (connection) {
 connection.timeout.enter();
 try {
 // A stored error is reported only while the stream is not finished, so a finished stream drains
 // its buffer and then returns -1 instead of the error.
 if (connection.errorCode != 0 && !finished) {
 errorException = connection.errorException;
 if (errorException == null) {
 int code = connection.errorCode;
 if (code == 0) {
 throw null;
 }
 errorException = new StreamResetException(code);
 }
 } else {
 errorException = null;
 }

 if (closed) {
 throw new IOException("stream closed");
 }

 // Reads at most what is buffered, so a call may return fewer bytes than requested; with a window
 // size of 65536 an update is sent once 32768 unreported bytes have piled up.
 if (readBuffer.size > 0) {
 bytesRead = readBuffer.read(sink, Math.min(byteCount, readBuffer.size));
 connection.totalRead += bytesRead;
 long delta = connection.totalRead - connection.reportedRead;
 // No window update is sent while an error is pending.
 if (errorException == null && delta >= connection.connection.settings.windowSize() / 2) {
 connection.connection.writeWindowUpdate(connection.id, delta);
 connection.reportedRead = connection.totalRead;
 }
 } else if (!finished && errorException == null) {
 try {
 // After waking, the loop runs again and re-checks every condition, so a notifyAll from close or a
 // spurious wakeup is handled by the next pass.
 connection.wait();
 waitForData = true;
 } catch (InterruptedException e) {
 // Restores the interrupt flag before converting to InterruptedIOException, so callers can still
 // see the interruption.
 Thread.currentThread().interrupt();
 throw new InterruptedIOException();
 }
 }
 } finally {
 connection.timeout.exit();
 }
 }

 if (waitForData) continue;

 // Buffered data is returned before a pending error is thrown, and -1 marks end of stream.
 if (bytesRead != -1L) {
 return bytesRead;
 }
 if (errorException != null) {
 throw errorException;
 }
 return -1L;
 }
 } catch (Throwable thrown) {
 // Checked exceptions pass out unwrapped even though read declares none.
 throw sneakyThrow(thrown);
 }
 }

 @Override public Timeout timeout() {
 return connection.timeout;
 }

 @Override public void close() {
 long bufferSize;
 synchronized (connection) {
 closed = true;
 bufferSize = readBuffer.size;
 readBuffer.clear();
 FrameStream connectionRef = connection;
 connectionRef.notifyAll();
 }

 // The byte count discarded unread is credited back to the connection window outside the lock.
 if (bufferSize > 0) {
 byte[] emptyBuffer = ByteArrays.EMPTY;
 connection.connection.updateConnectionWindow(bufferSize);
 }
 connection.removeFromConnection();
 }

 // Rethrows checked exceptions without declaring them.
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
 throw (T) thrown;
 }
}
