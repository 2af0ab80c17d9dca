/*
 * Builds a ReusedFragmentViolation describing an attempt to reuse a fragment and passes it to
 * logViolation, then resolves the fragment's policy, which getPolicy returns as DEFAULT_POLICY for
 * every input.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Fragment-related utilities. */
public abstract class FragmentUtils {

  public static final FragmentPolicy DEFAULT_POLICY = FragmentPolicy.DEFAULT;

  public static FragmentPolicy getPolicy(
      Fragment fragment) {
    Fragment currentFragment = fragment;
    // Walks from the fragment up through its parent fragments until none is left.
    while (currentFragment != null) {
      if (currentFragment.isAdded()) {
        currentFragment.getParentFragmentManager();
      }
      currentFragment = currentFragment.getParentFragment();
    }
    return DEFAULT_POLICY;
  }

  public static void logViolation(PolicyViolation violation) {
    if (androidx.fragment.app.z.J(3)) {
      violation.source.getClass();
    }
  }

  public static final void logReusedFragmentId(
      Fragment current,
      String previousFragmentId) {
    // getClass on each argument throws NullPointerException when that argument is null, before any
    // message is built.
    current.getClass();
    previousFragmentId.getClass();
    logViolation(new ReusedFragmentViolation(current,
            "Attempting to reuse fragment " + current + " with previous ID " + previousFragmentId));
    getPolicy(current).getClass();
  }
}
