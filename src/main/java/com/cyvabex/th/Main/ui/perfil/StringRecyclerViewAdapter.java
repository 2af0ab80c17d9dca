/*
 * Shows a list of (Integer, String) pairs as text rows and reports the tapped pair to an
 * AdapterInterface listener. Each row displays only the pair's second value, and the whole pair,
 * with its first value, goes to onSelection. The list is kept by reference, so the row count
 * follows its current size.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that displays the text of each pair and reports clicks to an {@link AdapterInterface}.
 */
public class StringRecyclerViewAdapter extends RecyclerView.Adapter<StringRecyclerViewAdapter.ViewHolder> {

    /**
     * The Integer half is never shown; it only travels to the listener with the text.
     */
    private final List<Pair<Integer, String>> mValues;

    public interface AdapterInterface {
        void onSelection(Pair<Integer, String> string);
    }

    AdapterInterface selectionListener;

    public StringRecyclerViewAdapter(List<Pair<Integer, String>> items, AdapterInterface listener) {
        mValues = items;
        selectionListener = listener;
    }

    @Override
    public StringRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.fragment_string_item, parent, false);
        return new StringRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StringRecyclerViewAdapter.ViewHolder holder, int position) {
        // mItem is reset on every bind because holders are recycled, so a tap reports the pair now
        // shown in that row and not the one it first displayed.
        holder.mItem = mValues.get(position);
        holder.mContentView.setText(mValues.get(position).second);

        // The click listener is replaced on each bind and reads holder.mItem at tap time.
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
        public Pair<Integer, String> mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            mContentView = (TextView) view.findViewById(R.id.text);
        }

        @Override
        public String toString() {
            // Adds the shown text to the default description, which helps when logging holders.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
