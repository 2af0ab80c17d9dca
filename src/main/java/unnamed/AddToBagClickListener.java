/*
 * Click handler for the add-to-bag screen whose behaviour is chosen by the action code fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.cyvabex.app.Bag.AddToBagActivity;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;

public final class AddToBagClickListener implements View.OnClickListener {

    public final int action;

    public final AddToBagActivity activity;

    public AddToBagClickListener(AddToBagActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ComponentActivity activity = this.activity;
        // Action 0 calls c on the activity's OnBackPressedDispatcher; every other value falls to
        // the default branch.
        switch (i) {
            case 0:
                {
                    int j = AddToBagActivity.DEFAULT_INDEX;
                    activity.getOnBackPressedDispatcher().c();
                    return;
                }
            default:
                {
                    int j = AddToBagActivity.DEFAULT_INDEX;
                    BaseActivity.Companion.getClass();
                    // Hands the activity and the BagActivity class to
                    // MyTools.startActivityAndFinish to move to the bag screen.
                    MyTools.startActivityAndFinish(activity, BagActivity.class);
                    return;
                }
        }
    }
}
