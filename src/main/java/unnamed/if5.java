/*
 * Singleton kf5 whose three overrides b, d and g all return the same gj2.s set.
 */
package unnamed;

import java.util.Set;

public final class if5 extends kf5 {

	public static final if5 b = new if5();

	@Override
	public final Set b() {
		return gj2.s;
	}

	@Override
	public final Set d() {
		return gj2.s;
	}

	@Override
	public final Set g() {
		return gj2.s;
	}
}
