package com.cyvabex.th.Tools;

import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * A random alphanumeric string of a fixed length, drawn once on construction. toString returns it,
 * so callers can write "" + rand.
 */
public final class RandomString {
	public static final String ALPHANUMERIC_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT) + "0123456789";

	private final char[] buf;

	public RandomString(int length, Random random) {
		String chars = ALPHANUMERIC_CHARS;

		// The alphabet needs at least two characters.
		if (chars.length() < 2) {
			throw new IllegalArgumentException();
		}

		Objects.requireNonNull(random);
		char[] symbols = chars.toCharArray();
		buf = new char[length];
		for (int idx = 0; idx < buf.length; ++idx) {
			buf[idx] = symbols[random.nextInt(symbols.length)];
		}
	}

	@Override
	public String toString() {
		return new String(buf);
	}
}
