/*
 * Subclasses BaseFragment without adding or overriding anything.
 */
package unnamed;

public final class PlaceholderFragment extends BaseFragment {
}
