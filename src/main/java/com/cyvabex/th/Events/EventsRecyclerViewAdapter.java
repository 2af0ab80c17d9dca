/*
 * Binds a list of EventDetail items to item_event rows that show the title, type description, date
 * parts and first cover. A tap on a row reports its item through
 * AdapterInterface.onSelectionEventDetail. Name, description and image are reset or replaced on
 * every bind because holders are reused across rows.
 */
package com.cyvabex.th.Events;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Events.Event;
import com.cyvabex.th.Services.API.Models.Events.EventDetail;

import java.util.List;

public class EventsRecyclerViewAdapter extends RecyclerView.Adapter<EventsRecyclerViewAdapter.ViewHolder> {
    private final List<EventDetail> mValues;
    Activity activity;
    AdapterInterface selectionListener;
    /**
     * Created per adapter; getFormattedHour reformats each row's begin date string for the date
     * views.
     */
    MyTools myTools;

    public interface AdapterInterface {
        void onSelection(Event event);
        void onSelectionEventDetail(EventDetail eventDetail);
    }

    /**
     * The list is kept as given, not copied, so later changes to it appear only after a notify
     * call on this adapter.
     */
    public EventsRecyclerViewAdapter(List<EventDetail> items, Activity activity, AdapterInterface listener) {
        mValues = items;
        this.activity = activity;
        selectionListener = listener;
        myTools = new MyTools();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get (position);

        // Cleared first because the holder may have shown another event. If getEventData throws,
        // both stay empty, since the description is set after the title.
        holder.tvName.setText("");
        holder.tvDescription.setText("");
        try {
            holder.tvName.setText(holder.mItem.getEventData().getTitle());
            holder.tvDescription.setText(holder.mItem.getEventTypeDescription());
        } catch (Exception ex) {}

        try {
            // The same begin date feeds three views: the full date and time, the abbreviated
            // weekday ("EEE") and the two-digit day ("dd"). An exception skips the views not yet
            // set.
            holder.tvDate.setText(myTools.getFormattedHour(holder.mItem.getBeginDate(), "yyyy-MM-dd HH:mm:ss:SSS", "dd MMMM, yyyy - hh:mm a", ""));
            holder.tvDay.setText(myTools.getFormattedHour(holder.mItem.getBeginDate(), "yyyy-MM-dd hh:mm:ss:SSS", "EEE", ""));
            holder.tvNumberDay.setText(myTools.getFormattedHour(holder.mItem.getBeginDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd", ""));

        } catch (Exception ex) {}

        try {
            // Only the first cover is used. Null or empty covers throw and the placeholder is shown.
            Glide.with(this.activity).load(holder.mItem.getCovers().get(0).getFileUrl()).
                    centerCrop().placeholder(R.drawable.logo_splash).transition(DrawableTransitionOptions.withCrossFade()).into(holder.image);
        } catch (Exception ex) {
            // Clearing cancels any load still pending on this reused view before the placeholder
            // is set, so an earlier row's image cannot arrive here later.
            Glide.with(this.activity).clear(holder.image);
            holder.image.setImageResource(R.drawable.logo_splash);
        }



        // Pass the selected row to the listener
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mItem is read at click time, so a rebound holder reports the event it currently
                // shows.
                selectionListener.onSelectionEventDetail(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's views once per inflated layout; mItem is replaced on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public EventDetail mItem;
        public final TextView tvDate;
        public final TextView tvName;
        public final TextView tvNumberDay;
        public final TextView tvDescription;
        public final TextView tvDay;
        ImageView image;

        public ViewHolder(View view) {
            super (view);
            mView = view;
            tvDate = mView.findViewById(R.id.tvDate);
            tvName = mView.findViewById(R.id.tvName);
            tvNumberDay = mView.findViewById(R.id.tvNumberDay);
            tvDescription = mView.findViewById(R.id.tvDescription);
            tvDay = mView.findViewById(R.id.tvDayText);

            image = mView.findViewById(R.id.imageView5);
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }
}
