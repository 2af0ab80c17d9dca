/*
 * Cancellation exception that carries a job and compares by value. Equality and hashing use the
 * message, the job and the cause, and a null job counts as dw5.X in equals, hashCode and toString
 * alike.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements rf1 {

	public final transient rf4 job;

	public JobCancellationException(String message, Throwable cause, rf4 job) {
		super(message);
		this.job = job;
		// initCause is skipped for a null cause, so the cause stays unset rather than being set to
		// null.
		if (cause != null) {
			initCause(cause);
		}
	}

	/**
	 * Only installs an empty stack trace and never calls the superclass version, so no stack is
	 * captured when the exception is created.
	 */
	@Override
	public final Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}

	@Override
	public final boolean equals(Object other){
		if (other == this) {
			return true;
		} else if (other instanceof JobCancellationException) {
			JobCancellationException that = (JobCancellationException) other;
			// Messages are compared first, then jobs with null mapped to dw5.X, then causes, each
			// through p94.a; any mismatch falls through to false.
			if (p94.a(that.getMessage(), this.getMessage())) {
				Object otherJob = that.job;
				Object thisJob = this.job;
				// a missing job compares as dw5.X
				if (p94.a(otherJob == null ? dw5.X : otherJob, thisJob == null ? dw5.X : thisJob) && p94.a(that.getCause(), getCause())) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		String message = this.getMessage();
		int hashCode = message.hashCode();
		Object job = this.job;
		Throwable cause = this.getCause();
		// Folds the message hash, the job hash and the cause hash (0 when the cause is null) with
		// the usual multiplier 31, treating a null job as dw5.X to match equals.
		return (hashCode * 31 + (job == null ? dw5.X : job).hashCode()) * 31 + (cause != null ? cause.hashCode() : 0);
	}

	@Override
	public final String toString() {
		Object job = this.job;
		return super.toString() + "; job=" + (job == null ? dw5.X : job);
	}
}
