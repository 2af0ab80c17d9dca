package unnamed;

import java.net.SocketTimeoutException;

/** On timeout, closes the stream and schedules a ping on its connection. */
public final class PingWatchdog extends TimeoutWatcher {

  public final ConnectionStream connection;

  public PingWatchdog(ConnectionStream connection) {
    this.connection = connection;
  }

  @Override
  public final void sendPing() {
    connection.closeLater(9);
    MultiplexedConnection owner = this.connection.owner;
    synchronized (owner) {
      if (owner.pongCount < owner.pingCount) {
        // Skip while sent pings outnumber received pongs.
        return;
      }
      owner.pingCount++;
      owner.pongDeadlineNanos = System.nanoTime() + 1000 * 1000 * 1000;
    }
    owner.writerQueue.schedule(
        new PingTask(
            0,
            owner,
            owner.name + " ping"),
        0);
  }

  public final void throwIfTimedOut() throws SocketTimeoutException {
    if (exitTimedOut()) {
      throw new SocketTimeoutException("timeout");
    }
  }
}
