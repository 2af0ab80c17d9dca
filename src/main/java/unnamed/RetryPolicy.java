/*
 * Package-private interface with two boolean checks, one on a PendingRequest and one on an
 * Exception.
 */
package unnamed;

interface RetryPolicy
	{
	boolean shouldRetry(PendingRequest request);

	boolean isRetryable(Exception exception);
	}
