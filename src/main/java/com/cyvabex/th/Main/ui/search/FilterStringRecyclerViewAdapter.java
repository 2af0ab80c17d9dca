package com.cyvabex.th.Main.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.Filter;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that lists the filter groups by title and reports the tapped group
 * to an {@link AdapterInterface}.
 */
public class FilterStringRecyclerViewAdapter extends RecyclerView.Adapter<FilterStringRecyclerViewAdapter.ViewHolder> {

    /**
     * Each pair is one group: its options and the title shown for it.
     */
    private final List<Pair<List<Filter>, String>> mValues;

    /**
     * Receives the whole pair of the tapped group.
     */
    public interface AdapterInterface {
        void onSelection(Pair<List<Filter>, String> filter);
    }

    AdapterInterface selectionListener;

    /**
     * Keeps the caller's list by reference. Later changes to it show only after a notify call.
     */
    public FilterStringRecyclerViewAdapter(List<Pair<List<Filter>, String>> items, AdapterInterface listener) {
        mValues = items;
        selectionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.fragment_string_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mItem is reset on every bind, so a recycled holder reports the group it now shows.
        holder.mItem = mValues.get(position);
        holder.mContentView.setText(mValues.get(position).second);

        holder.mView.setOnClickListener(view -> {

            selectionListener.onSelection(holder.mItem);

        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mContentView;
        public Pair<List<Filter>, String> mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            mContentView = (TextView) view.findViewById(R.id.text);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
