/*
 * Click listener for a subcategory fragment whose behavior depends on an action code set at
 * construction. Code 0 goes back. Code 1 acts only when the category has subcategories: it opens
 * the category if the fragment is clickable and goes back otherwise. Any other code opens the
 * category directly.
 */
package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.comprar.SubcategoryComprarFragment;

public final class SubcategoryClickListener implements View.OnClickListener {
    public final int action;
    public final SubcategoryComprarFragment fragment;

    public SubcategoryClickListener(SubcategoryComprarFragment subcategoryComprarFragment, int i) {
        this.action = i;
        this.fragment = subcategoryComprarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubcategoryComprarFragment subcategoryComprarFragment = this.fragment;
        switch (i) {
            case 0:
                subcategoryComprarFragment.getActivity().onBackPressed();
                return;
            case 1:
                // A category with no subcategories makes this click do nothing.
                if (subcategoryComprarFragment.category.getSubcategories().size() > 0) {
                    if (subcategoryComprarFragment.isClickable) {
                        subcategoryComprarFragment.openSubcategory(subcategoryComprarFragment.category);
                        return;
                    } else {
                        subcategoryComprarFragment.getActivity().onBackPressed();
                        return;
                    }
                }
                return;
            // Any code other than 0 or 1 opens the category without checking for subcategories or
            // clickability.
            default:
                subcategoryComprarFragment.openSubcategory(subcategoryComprarFragment.category);
                return;
        }
    }
}
