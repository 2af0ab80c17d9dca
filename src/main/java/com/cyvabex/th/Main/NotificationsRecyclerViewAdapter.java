/*
 * Shows a list of news items as notification rows and reports a tapped row to the owner through
 * AdapterInterface. RecyclerView inflates one row layout per holder, the holder caches the title,
 * body and date views, and onBindViewHolder fills those views from the item at that position and
 * attaches the click listener. The adapter keeps a reference to the list it was given, so the item
 * count follows that list, and the caller must notify RecyclerView of any change to it.
 */
package com.cyvabex.th.Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.News.ResponseNews;

import java.util.List;

public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<NotificationsRecyclerViewAdapter.ViewHolder> {

    private final List<ResponseNews.Noticia> mValues;
    Context context;
    AdapterInterface selectionListener;
    MyTools myTools;

    public NotificationsRecyclerViewAdapter(List<ResponseNews.Noticia> items, Context context, AdapterInterface selectionListener) {
        mValues = items;
        this.context = context;
        this.selectionListener = selectionListener;
        myTools = new MyTools();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Storing the item on the holder lets the click listener below read whichever item the
        // holder shows at click time, not the one from an earlier bind.
        holder.mItem = mValues.get(position);
        holder.title.setText(holder.mItem.getTitle());
        holder.code.setText(holder.mItem.getBody());
        // The end date goes to MyTools with two patterns, a full timestamp form with milliseconds
        // and a day/month/year form, plus an empty string as the last argument.
        holder.date.setText(myTools.getFormattedHour(holder.mItem.getEndDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd/MM/yyyy",""));



        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        public final TextView title;
        /**
         * Bound to the item's body text below, not to a code value.
         */
        public final TextView code;
        public final TextView date;

        public ResponseNews.Noticia mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            title = (TextView) view.findViewById(R.id.title);
            code = (TextView) view.findViewById(R.id.code);
            date = (TextView) view.findViewById(R.id.date);
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }

    public interface AdapterInterface {
        void onSelection(ResponseNews.Noticia value);
    }
}
