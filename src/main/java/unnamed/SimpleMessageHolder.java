/*
 * MessageHolder subclass that only forwards the message to the superclass constructor.
 */
package unnamed;

public final class SimpleMessageHolder extends MessageHolder
	{
	public SimpleMessageHolder(String message)
		{
		super(message);
		}
	}
