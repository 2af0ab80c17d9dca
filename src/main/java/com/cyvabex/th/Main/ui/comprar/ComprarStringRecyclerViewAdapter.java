/*
 * Shows a list of (Integer, String) pairs as text rows inflated from fragment_subcategory_item and
 * reports a tapped pair to an AdapterInterface listener. Each label is normalised before it is
 * shown: the text is lowercased, every "guess" is raised to "GUESS", and the first letter is
 * capitalised. The adapter keeps the caller's list as given, so the caller must notify it after
 * changing that list.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * {@link RecyclerView.Adapter} that can display a list of id/text pairs.
 */

public class ComprarStringRecyclerViewAdapter extends RecyclerView.Adapter<ComprarStringRecyclerViewAdapter.ViewHolder> {

    /**
     * getItemCount reads this list's current size on every call, so it must stay in step with what
     * the caller changes.
     */
    private final List<Pair<Integer,String>> mValues;
    AdapterInterface selectionListener;

    public interface AdapterInterface {
        void onSelection(Pair<Integer,String> pair);
    }

    public ComprarStringRecyclerViewAdapter(List<Pair<Integer, String>> items, AdapterInterface selectionListener) {
        mValues = items;
        this.selectionListener = selectionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_subcategory_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bound pair is stored on the holder so that a click reports the item shown at that
        // moment, even after the holder is recycled to another position.
        holder.mItem = mValues.get(position);
        holder.mContentView.setText(mValues.get(position).second);

        // Example: "GUESS JEANS" is lowercased to "guess jeans", its "guess" becomes "GUESS", and
        // capitalize leaves "GUESS jeans".
        String name = StringUtils.capitalize(WordUtils.uncapitalize(mValues.get(position).second.toLowerCase()).
                replace("guess", "GUESS"));
        name = name.replaceFirst("guess", "GUESS");

        holder.mContentView.setText(name);



        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.onSelection(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mContentView;
        public Pair<Integer,String> mItem;

        public ViewHolder(View inflate) {
            super(inflate);
            mView = inflate;
            mContentView = (TextView) mView.findViewById(R.id.text);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
