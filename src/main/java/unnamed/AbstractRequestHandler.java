/*
 * Abstract GeneratedMessageBase subtype, usable as a SessionHandle, that holds a HandlerState
 * field for its subclasses.
 */
package unnamed;

public abstract class AbstractRequestHandler extends GeneratedMessageBase implements SessionHandle {

    protected HandlerState requestHandler;
}
