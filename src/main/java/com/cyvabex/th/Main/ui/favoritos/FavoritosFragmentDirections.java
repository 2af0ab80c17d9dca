/*
 * Wraps the navigation action from favorites to the dashboard as argument-free NavDirections; the
 * private constructor prevents instantiation, so callers use only the static method.
 */
package com.cyvabex.th.Main.ui.favoritos;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class FavoritosFragmentDirections {
    private FavoritosFragmentDirections() {
    }

    public static NavDirections actionNavigationFavoritosToNavigationDashboard() {
        return new ActionOnlyNavDirections(R.id.action_navigation_favoritos_to_navigation_dashboard);
    }
}
