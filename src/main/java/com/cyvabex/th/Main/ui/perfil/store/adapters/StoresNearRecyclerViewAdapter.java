/*
 * Binds a list of StoreModel entries to rows of the item_stores layout and reports row taps to a
 * caller-supplied ItemSelected callback. Each row shows the city, the name, the store type and an
 * optional distance. The adapter keeps the caller's list and callback by reference from the
 * constructor, so the row count and the store handed to the callback come from that same list. A
 * static helper title-cases each whitespace-separated word of a string.
 */
package com.cyvabex.th.Main.ui.perfil.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;
import com.cyvabex.th.Services.API.Models.User.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class StoresNearRecyclerViewAdapter extends RecyclerView.Adapter<StoresNearRecyclerViewAdapter.ViewHolder> {
    Context context;
    ArrayList<StoreModel> list;
    ItemSelected listener;

    /**
     * Receives both the adapter position and the store found at that position when the row is
     * tapped.
     */
    public interface ItemSelected{
        void itemSelec(int i, StoreModel store);
    }


    public StoresNearRecyclerViewAdapter(Context context, ArrayList<StoreModel> list, ItemSelected listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StoresNearRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stores,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoresNearRecyclerViewAdapter.ViewHolder holder, final int position) {
        // Recycled holders are reset to the off icon on every bind, so no row inherits another
        // row's icon.
        holder.imgStoreFav.setImageDrawable(context.getDrawable(R.drawable.stroke_off));
        // With a null city the text is left untouched, so a recycled holder still shows whatever
        // it was last given.
        if(list.get(position).getCity()!=null) {
            holder.txtState.setText(list.get(position).getCity());
        }
        // Lower-casing and then capitalizeFully title-cases every word, so "CENTRO NORTE" becomes
        // "Centro Norte". One fixed word is then put back in upper case. The name goes to
        // txtLocation and the type to txtName.
        String name = list.get(position).getName().toLowerCase();
        String type = list.get(position).getTypeStore().toLowerCase();
         String name2= StringUtils.capitalize(name);
         String type2= StringUtils.capitalize(type);
        holder.txtLocation.setText(WordUtils.capitalizeFully(name2).replace("Guess","GUESS"));
        holder.txtName.setText(WordUtils.capitalizeFully(type2).replace("Guess","GUESS"));
        // The distance is shown only when it is non-null and non-empty. Otherwise it is set to
        // GONE so it takes no space in the row.
        if(list.get(position).getDistance()!=null) {
            if (list.get(position).getDistance().length() > 0) {
                holder.txtDistance.setText(list.get(position).getDistance());
                holder.txtDistance.setVisibility(View.VISIBLE);
            } else {
                holder.txtDistance.setVisibility(View.GONE);
            }
        }else{
            holder.txtDistance.setVisibility(View.GONE);
        }


        // The click handler captures the position as it was at bind time and looks the store up
        // again in the list when the tap happens.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    listener.itemSelec(position,list.get(position));
            }
        });

    }

    /**
     * Splits on runs of whitespace and drops empty tokens (a leading space produces one). It
     * upper-cases each word's first character, keeps the rest as it is, and joins with single
     * spaces, so "  ab  cD" becomes "Ab CD". Null or empty input is returned unchanged.
     */
    public static String capitalizeAll(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return Arrays.stream(str.split("\\s+"))                         // Split into words...
                .filter(word -> !word.isEmpty())
                .map(word -> word.substring(0, 1).toUpperCase() + word.substring(1)) // Capitalize each word...
                .collect(Collectors.joining(" "));             // Join all words by " ".
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the icon and the four text views once per inflated row. onBindViewHolder never
     * assigns mItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public final View mView;
        public Address mItem;
        ImageView imgStoreFav;
        TextView txtState,txtLocation,txtName,txtDistance;

        public ViewHolder(View view) {
            super(view);
            mView=view;
            imgStoreFav = mView.findViewById(R.id.imgStorefav);
            txtState = mView.findViewById(R.id.txtState);
            txtLocation = mView.findViewById(R.id.txtLocation);
            txtName = mView.findViewById(R.id.txtName);
            txtDistance = mView.findViewById(R.id.txtDistance);
        }
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
