/*
 * Click handler that, depending on the direction fixed at construction, passes the position one
 * before or one after a value read from the LinearLayoutManager to the fragment's RecyclerView,
 * and does nothing at either end.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.ui.comprar.ComprarFragment;

import java.util.List;

public final class PageNavClickListener implements View.OnClickListener {
    public final int direction;
    public final ComprarFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PageNavClickListener(ComprarFragment frag, LinearLayoutManager lm, int dir) {
        direction = dir;
        fragment = frag;
        layoutManager = lm;
    }

    @Override
    public final void onClick(View v) {
        LinearLayoutManager linearLayoutManager = layoutManager;
        ComprarFragment comprarFragment = fragment;
        switch (direction) {
            case 0:
                // A result of 0 or less has no earlier position, so nothing is passed on.
                int firstPosition = linearLayoutManager.X0();
                if (firstPosition > 0) {
                    RecyclerView recyclerView = comprarFragment.recyclerView;
                    recyclerView.m0(firstPosition - 1);
                    return;
                }
                return;
            default:
                int lastPosition = linearLayoutManager.Z0();
                // The adapter's listener must be a List; for example, with 5 items a result of 3
                // leads to m0(4), while 4 does nothing.
                if (lastPosition < ((List) comprarFragment.adapter.listener).size() - 1) {
                    RecyclerView recyclerView = comprarFragment.recyclerView;
                    recyclerView.m0(lastPosition + 1);
                    return;
                }
                return;
        }
    }
}
