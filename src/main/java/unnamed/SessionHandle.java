/*
 * Contract that exposes a GeneratedMessageBase through getSession and an isActive flag.
 */
package unnamed;

public interface SessionHandle {

    GeneratedMessageBase getSession();

    boolean isActive();
}
