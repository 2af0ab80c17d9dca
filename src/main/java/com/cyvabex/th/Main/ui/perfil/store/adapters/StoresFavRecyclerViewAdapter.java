package com.cyvabex.th.Main.ui.perfil.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;

/**
 * Favourite stores list of StoresFragment, in the same row layout (R.layout.item_stores) as
 * {@link StoresNearRecyclerViewAdapter}. StoresFragment passes no stores, only a context and the
 * row listener, so the list has no rows to show; a tapped row reports its position through
 * {@link ItemSelected}.
 */
public class StoresFavRecyclerViewAdapter extends RecyclerView.Adapter<StoresFavRecyclerViewAdapter.ViewHolder> {
    Context context;
    ItemSelected listener;

    public interface ItemSelected{
        void itemSelec(int idPos);
    }

    public StoresFavRecyclerViewAdapter(Context context, ItemSelected listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StoresFavRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stores,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoresFavRecyclerViewAdapter.ViewHolder holder, final int position) {
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemSelec(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView=view;
        }
    }
}
