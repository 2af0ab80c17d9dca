/*
 * Float helpers for placing evenly spaced or centred items, plus zigzag integer decoding.
 */
package unnamed;

public abstract class LayoutMath {
	public static float spacedPosition(float start, float spacing, int count) {
		// A count of 0 or 1 gives no gaps; start 10, spacing 5, count 3 gives 20.
		int gaps = Math.max(0, count - 1);
		return (float)gaps * spacing + start;
	}

	public static float centerOffset(float start, float size, int count) {
		float result = start;
		if (count > 0) {
			result = start + size / 2.0F;
		}

		return result;
	}

	public static float centerOffsetWithSpacing(float fallback, float start, float size, int count) {
		float result = fallback;
		if (count > 0) {
			result = start + size / 2.0F;
		}

		return result;
	}

	/**
	 * Maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2; for example 3 gives 1 ^ -1 = -2.
	 */
	public static int zigZagDecode(int value) {
		return value >>> 1 ^ -(value & 1);
	}
}
