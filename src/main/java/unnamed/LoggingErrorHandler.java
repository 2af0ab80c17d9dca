/*
 * C hands each error, together with Y, to sg1.a and always returns true.
 */
package unnamed;

public class LoggingErrorHandler extends m0
	{
	public LoggingErrorHandler(jg1 receivePort, boolean raiseErrors)
		{
		super(receivePort, raiseErrors);
		}

	@Override
	public final boolean C(Throwable errorObj)
		{
		sg1.a(Y, errorObj);
		return true;
		}
	}
