/*
 * Provides the navigation action from the stores screen to the store detail screen as a
 * NavDirections with no arguments; the private constructor prevents instantiation.
 */
package com.cyvabex.th.Main.ui.perfil.store;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class StoresFragmentDirections {
    private StoresFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionStoresFragmentToStoresDetailFragment() {
        return new ActionOnlyNavDirections(R.id.action_storesFragment_to_storesDetailFragment);
    }
}
