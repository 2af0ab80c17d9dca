/*
 * Renders CategoryTree names as rows of fragment_category. The selected row is drawn bold and
 * underlined; all others use the book font without underline. setSelection moves the highlight and
 * redraws only the old and new rows. A tap on a row's text goes to SelectItemAdapterInterface with
 * the position. A tap elsewhere on the row goes through this adapter's own OnClickListener to the
 * listener set with setOnclickListener.
 */
package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Tools.FontCache;

import java.util.List;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder> implements View.OnClickListener{

    SelectItemAdapterInterface listenerItemSelect;

    public interface SelectItemAdapterInterface{
        void onItemSelect(int position);
    }

    Context context;

    FontCache fontCache;

    private final List<CategoryTree> mValues;
    private int selected;

    /**
     * Wraps the position modulo the list size. With 5 items, setSelection(7) selects 2 and
     * refreshes the old row and row 2. An empty list makes the modulo throw ArithmeticException.
     */
    public void setSelection(int pos) {
        int oldPos = selected;
        selected = pos % mValues.size();
        notifyItemChanged(oldPos % mValues.size()); // Limpio el viejo
        notifyItemChanged(pos % mValues.size());    // Recargo el nuevo
    }

    public void setListenerItemSelect(SelectItemAdapterInterface listenerItemSelect) {
        this.listenerItemSelect = listenerItemSelect;
    }

    public CategoryRecyclerViewAdapter(List<CategoryTree> items, Context context) {
        mValues = items;
        selected = 0;
        this.context=context;
        fontCache =new FontCache();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_category, parent, false);
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getItemCount equals the list size, so positions are always below the size and the modulo
        // leaves them unchanged.
        holder.mItem = mValues.get(position % mValues.size());

        try {
            Typeface font;

            if(selected == position % mValues.size()) {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.futura_std_bold);
                font =  typeface;

                // OR-ing adds the underline and keeps the existing flags. The unselected branch
                // replaces all flags with anti-alias only, which clears an underline left on a
                // recycled holder.
                holder.description.setPaintFlags(holder.description.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.description.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            } else{
                Typeface typeface = ResourcesCompat.getFont(context, R.font.futura_std_book);
                font =  typeface;
                holder.description.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.description.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            }
                holder.description.setTypeface(font);

               // Only the first character of the whole name is upper-cased, so "HOMBRE NUEVO"
               // becomes "Hombre nuevo". An empty name throws inside the try and is silently
               // swallowed, leaving the row with the font but no new text.
               String category= mValues.get(position).getName().substring(0,1).toUpperCase() +
                        mValues.get(position).getName().substring(1).toLowerCase();

                holder.description.setText(category);

                // setListenerItemSelect must be called before the user can tap, because the lambda
                // calls the listener at tap time, outside the try.
                holder.description.setOnClickListener(view -> {
                    listenerItemSelect.onItemSelect(position);
                });

        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView description;
        public CategoryTree mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            description = (TextView) view.findViewById(R.id.description);
        }

        @Override
        public String toString() {
            return super.toString() + " '";
        }
    }

    /**
     * Receives the whole-row clicks forwarded by onClick. While it is null those clicks are
     * ignored.
     */
    private View.OnClickListener listener;

    public void setOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(v);
    }

}
