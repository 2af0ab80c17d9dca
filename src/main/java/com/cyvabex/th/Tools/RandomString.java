package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomStringGenerator {
	public static final String ALPHANUMERIC_CHARS = EmptyChecker.concat("ABCDEFGHIJKLMNOPQRSTUVWXYZ", "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT), "0123456789");

	public RandomStringGenerator(ThreadLocalRandom random) {
		String chars = ALPHANUMERIC_CHARS;

		// The alphabet needs at least two characters, or Factory2.fail() is called.
		if (chars.length() < 2) {
			Factory2.fail();
			throw null;
		}

		Objects.requireNonNull(random);
		chars.toCharArray();

	}
}
