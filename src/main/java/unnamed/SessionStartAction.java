/*
 * execute takes a new id from IdSource and sends a SessionEvent carrying it to EventSink; a null
 * id throws.
 */
package unnamed;

import java.util.Objects;

public final class SessionStartAction implements SecureStorage {

  @Override
  public final void execute() {
    String sessionId = IdSource.nextId();
    LoggerConfig config = Logger2.instance;
    EventSink.send(new SessionEvent(Objects.requireNonNull(sessionId), null));
  }
}
