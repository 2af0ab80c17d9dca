/*
 * Navigates a controller to the destination whose id equals a menu item's id, using single-top
 * launch and default animations. The animation resources depend on whether the node found in the
 * current destination's parent is an ActivityDestination. Items outside the secondary menu
 * category also pop up to the innermost start destination of the graph. The method returns true
 * when navigate succeeds, and false when it throws IllegalArgumentException or no graph is set.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.cyvabex.gs.R;

/** Navigation helpers for menu items. */
public abstract class MenuNavigationHelper {
  /*
   * Attempts to navigate to the destination whose id matches the given {@link MenuItem}.
   */
  public static boolean navigateByMenuItem(MenuItem menuItem, ScopeOwner navController) {
    NavNode currentDestination = navController.currentDestination();
    int destId = menuItem.getItemId();
    // Activity destinations use view animations, others use animators.
    NavNode destChild = currentDestination.parent.findNode(destId, true);
    boolean isChildDest = destChild instanceof ActivityDestination;
    int defaultEnterAnim = isChildDest ? R.anim.nav_default_enter_anim : R.animator.nav_default_enter_anim;
    int defaultExitAnim =
        isChildDest ? R.anim.nav_default_exit_anim : R.animator.nav_default_exit_anim;
    int defaultPopEnterAnim =
        isChildDest ? R.anim.nav_default_pop_enter_anim : R.animator.nav_default_pop_enter_anim;
    int defaultPopExitAnim =
        isChildDest ? R.anim.nav_default_pop_exit_anim : R.animator.nav_default_pop_exit_anim;
    int finalDestID;
    // The Menu.CATEGORY_SECONDARY bit in the item's order marks secondary items; only items
    // without it compute a pop-up target.
    if ((menuItem.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
      NavNode graph = navController.graph;
      if (graph == null) {
        // When no graph is set, failState is called before returning false, so navigation is never
        // attempted.
        Assertions.failState("You must call setGraph() before calling getGraph()");
        return false;
      }
      // Descend through nested graphs to the innermost start destination.
      while (graph instanceof NavGraphNode) {
        NavGraphNode navGraph = (NavGraphNode) graph;
        // Each step replaces a nested graph with its start node. For example, a root graph
        // starting at nested graph G, whose start is destination D, ends with finalDestID = D.id.
        graph = navGraph.findNode(navGraph.startDestinationId, true);
      }
      finalDestID = graph.id;
    } else {
      finalDestID = -1;
    }
    NavigationOptions options = new NavigationOptions();
    options.launchSingleTop = true;
    // The pop-up target is the start destination found above, or -1 for secondary items, and it is
    // not inclusive.
    options.popUpToId = finalDestID;
    options.popUpToInclusive = false;
    options.enterAnim = defaultEnterAnim;
    options.exitAnim = defaultExitAnim;
    options.popEnterAnim = defaultPopEnterAnim;
    options.popExitAnim = defaultPopExitAnim;
    try {
      navController.navigate(destId, null, options);
      return true;
    } catch (IllegalArgumentException e) {
      // Otherwise, ignore the navigation request
      return false;
    }
  }
}
