/*
 * Shows a list of UserConfigurationBoolean settings as rows, each with the item's description
 * beside a SwitchButton set to its value. The adapter only reads mValues. When a switch is
 * toggled, it passes the row index and the new state to the OnSwitchCheckedChangeListener given at
 * construction, and that listener decides what to store.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.UserConfigurationBoolean;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link UserConfigurationBoolean}.
 */
public class MySwitchRecyclerViewAdapter extends RecyclerView.Adapter<MySwitchRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the owner makes show up once the owner notifies the adapter.
     */
    private final List<UserConfigurationBoolean> mValues;
    private final OnSwitchCheckedChangeListener mListener;

    public MySwitchRecyclerViewAdapter(List<UserConfigurationBoolean> items, OnSwitchCheckedChangeListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.description.setText(mValues.get(position).getDescription());
        holder.switchConfig.setChecked(mValues.get(position).isValue());

        // Each bind replaces the switch's previous listener and captures the position passed to
        // this bind as the index reported to mListener.
        holder.switchConfig.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mListener.checkedChanged(position, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Implemented by the owner of the list; position is the adapter index of the toggled row and
     * isChecked is its new state.
     */
    public interface OnSwitchCheckedChangeListener {
        void checkedChanged(int position, boolean isChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView description;
        public final SwitchButton switchConfig;
        public UserConfigurationBoolean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            description = (TextView) view.findViewById(R.id.description);
            // Rows come from the fragment_settings layout, which must contain the description and
            // switch_1 views.
            switchConfig = (SwitchButton) view.findViewById(R.id.switch_1);

        }

        @Override
        public String toString() {
            return super.toString() + " '";
        }
    }
}
