/*
 * Binds a list of settings rows, each with a title and a checked state, to a switch per row. Each
 * bind attaches a new DarkModeSwitchListener that carries the row position and this adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.cyvabex.app.Main.ui.perfil.SettingsFragment;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Adapter positions are indexes into this list, so its order is the on-screen order.
     */
    public final List items;

    public final SettingsFragment fragment;

    public SettingsAdapter(ArrayList items, SettingsFragment fragment) {
        super();
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SettingViewHolder holder = (SettingViewHolder) viewHolder;
        List list = this.items;
        SettingItem item = (SettingItem) list.get(i);
        holder.getClass();
        holder.title.setText(((SettingItem) list.get(i)).title);
        SwitchButton toggle = holder.toggle;
        toggle.setChecked(((SettingItem) list.get(i)).checked);
        // A new listener is attached on every bind, so a recycled holder reports the position it
        // now shows and not an older one.
        toggle.setOnCheckedChangeListener(new DarkModeSwitchListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = EmptyChecker.inflate(viewGroup, R.layout.fragment_settings, viewGroup, false);
        return new SettingViewHolder(view);
    }
}
