package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.Filter;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} for the bar of selected filters: one tag per filter, showing its
 * name. Tapping a tag reports it with its position to an {@link AdapterInterface}, which removes it.
 */
public class FilterTagRecyclerViewAdapter extends RecyclerView.Adapter<FilterTagRecyclerViewAdapter.ViewHolder> {

    private final List<Filter> mValues;
    Context context;

    public interface AdapterInterface {
        void onSelectionFilter(Filter filter, int position);
    }

    AdapterInterface selectionListener;

    /**
     * Keeps the caller's list by reference. Later changes to it show only after a notify call.
     */
    public FilterTagRecyclerViewAdapter(List<Filter> items, Context context, AdapterInterface listener) {
        mValues = items;
        this.context = context;
        selectionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.fragment_filter_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        // The match is case sensitive, so only "Guess" spelled exactly this way is uppercased.
        holder.mContentView.setText(mValues.get(position).getName().replace("Guess", "GUESS"));

        // The listener keeps the position from bind time; callers refill the list and notify
        // after each removal, so it stays current.
        holder.mView.setOnClickListener(view -> {

            selectionListener.onSelectionFilter(holder.mItem, position);

        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mContentView;
        public Filter mItem;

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
