/*
 * Shows every size in completeListType as a chip styled by three things: whether the size is in
 * mValues, whether it is in itemExist, and whether its position equals selected. The owner passes
 * the full and offered size lists at construction, then calls setExistencia to replace the
 * in-stock sizes and setSelection to move the highlight; both redraw all rows. A tap only reports
 * the size, whether it was in stock and its position to the AdapterInterface listener, so the
 * highlight moves only when the owner calls setSelection.
 */
package com.cyvabex.th.Products;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;

import java.util.ArrayList;
import java.util.List;

public class SizeRecyclerViewAdapter extends RecyclerView.Adapter<SizeRecyclerViewAdapter.ViewHolder> {

    /**
     * Sets row count and order; positions and selected are indexes into this list.
     */
    private final List<String> completeListType;
    /**
     * Sizes offered; rows whose size is here get the outlined styles, others a plain grey style.
     */
    private final List<String> mValues;
    List<String> itemExist = new ArrayList<>();
    Context context;
    /**
     * Starts at 0, so the first size is highlighted before any setSelection call.
     */
    private int selected;
    AdapterInterface selectionInterface;


    public SizeRecyclerViewAdapter(List<String> sizesComplete, List<String> items, Context contextReceived, AdapterInterface listener) {
        mValues = items;
        context = contextReceived;
        completeListType = sizesComplete;
        selectionInterface = listener;
        selected = 0;
    }


    /**
     * Scans completeListType with equals, so with duplicates the last match wins; for [S, M, L],
     * setSelection("L") sets 2, while an unknown size leaves selected unchanged and a null size
     * throws.
     */
    public void setSelection(String size){
        int counter = 0;

        for(String s : completeListType){
            if(size.equals(s)){
                selected = counter;
            }
            counter++;
        }

        notifyDataSetChanged();
    }

    public void setExistencia(List<String> list){
        // The list being replaced is emptied first, so a list passed in an earlier call ends up
        // empty; the new list is kept without copying.
        itemExist.clear();
        itemExist = list;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_size, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = completeListType.get(position);
        // The click listener reads this reference, which each bind refreshes to the adapter's
        // current list.
        holder.itemsExist = itemExist;
        // Any exception while styling, such as a missing font or drawable, is caught and ignored,
        // leaving the row partly styled.
        try{
            if (mValues.contains(holder.mItem)) {
                Typeface fontToSet = null;
                // Offered sizes: the selected one is bold 15sp on white_with_stroke, others book
                // 14sp on rectangle_size.
                if(selected==position) {
                    fontToSet = ResourcesCompat.getFont(context, R.font.futura_std_bold);
                    holder.size_tall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.size_tall.setBackground(context.getDrawable(R.drawable.white_with_stroke));
                }
                else {
                    fontToSet = ResourcesCompat.getFont(context, R.font.futura_std_book);
                    holder.size_tall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    holder.size_tall.setBackground(context.getDrawable(R.drawable.rectangle_size));
                }
                holder.size_tall.setTypeface(fontToSet);
                holder.size_tall.setText(holder.mItem);
                // setPadding takes pixels, so this is 16px left and right on every screen density.
                holder.size_tall.setPadding(16, 0, 16, 0);
                // Reset to the normal color first because a reused holder may still carry dark
                // grey from another row; sizes not in itemExist then turn dark grey.
                holder.size_tall.setTextColor(context.getColor(R.color.textLabelColor));
                if (!itemExist.contains(holder.mItem)) {
                    holder.size_tall.setTextColor(context.getColor(R.color.dark_grey));
                }
                // position is captured at bind time, while the in-stock check runs at tap time
                // against the holder's list.
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(holder.itemsExist.contains(holder.mItem)){
                            selectionInterface.onSelection(holder.mItem, true, position);

                        }
                        else{
                            selectionInterface.onSelection(holder.mItem, false, position);
                        }
                    }
                });
            } else {
                // Sizes not offered always have dark grey text; the selected one is 16sp on
                // white_with_gray_stroke, others 15sp on the background color.
                Typeface fontToSet = null;
                if(selected==position) {
                    fontToSet = ResourcesCompat.getFont(context, R.font.futura_std_book);
                    holder.size_tall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    holder.size_tall.setBackground(context.getDrawable(R.drawable.white_with_gray_stroke));
                }
                else {
                    fontToSet = ResourcesCompat.getFont(context, R.font.futura_std_book);
                    holder.size_tall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.size_tall.setBackground(context.getDrawable(R.color.backgroundColor));
                }
                holder.size_tall.setTypeface(fontToSet);
                holder.size_tall.setText(holder.mItem);
                holder.size_tall.setPadding(16, 0, 16, 0);
                holder.size_tall.setTextColor(context.getColor(R.color.dark_grey));
                if (!itemExist.contains(holder.mItem)) {
                    holder.size_tall.setTextColor(context.getColor(R.color.dark_grey));
                }
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(holder.itemsExist.contains(holder.mItem)){
                            selectionInterface.onSelection(holder.mItem, true, position);

                        }
                        else{
                            selectionInterface.onSelection(holder.mItem, false, position);
                        }
                    }
                });
            }
        }
        catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        // Counts all sizes, not only the offered ones.
        return completeListType.size();
    }

    public int getSelected(){
        return selected;
    }

    public interface AdapterInterface {

        public void onSelection(String item, Boolean exists, Integer position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView size_tall;
        public LinearLayout sizesLL;
        public List<String> itemsExist = new ArrayList<>();

        public String mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            size_tall = view.findViewById(R.id.txt_Talla);
            sizesLL = view.findViewById(R.id.sizeLL);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
