package unnamed;

public final class StatusException extends Exception {
	/** The status code for this error. */
	public final int statusCode;

	/**
	 * Constructs a {@code StatusException}.
	 *
	 * @param message Description of the error
	 * @param statusCode The status code for this error
	 */
	public StatusException(String message, int statusCode) {
		super(message);
		Validation.checkNotEmpty(message, "Provided message must not be empty.");
		this.statusCode = statusCode;
	}

	/**
	 * Constructs a {@code StatusException} with status code 13 and the given
	 * {@code message} and {@code cause}.
	 *
	 * @param message Description of the error
	 * @param cause The original exception which caused this error
	 */
	public StatusException(String message, Exception cause) {
		super(message, cause);
		Validation.checkNotEmpty(message, "Provided message must not be empty.");
		this.statusCode = 13;
	}

}
