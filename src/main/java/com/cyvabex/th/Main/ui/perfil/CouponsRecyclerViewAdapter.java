/*
 * Binds a list of Coupon objects to rows. Each row shows the promotion name, the coupon code and
 * the formatted expiration, and a tap passes the row's coupon to the AdapterInterface. The adapter
 * keeps the caller's list reference rather than a copy, so the caller changes the contents and
 * then calls notifyDataSetChanged to refresh.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Promotions.Coupon;

import java.util.List;

public class CouponsRecyclerViewAdapter extends RecyclerView.Adapter<CouponsRecyclerViewAdapter.ViewHolder> {

  /**
   * This is the very list passed to the constructor, and getItemCount and onBindViewHolder read it
   * directly.
   */
  private final List<Coupon> mValues;

  Context context;
  AdapterInterface selectionListener;
  MyTools myTools;

  public CouponsRecyclerViewAdapter(List<Coupon> items, Context context, AdapterInterface selectionListener) {
    mValues = items;
    this.context = context;
    this.selectionListener = selectionListener;
    myTools = new MyTools();
  }

  @Override
  public CouponsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_coupon, parent, false);
    return new CouponsRecyclerViewAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CouponsRecyclerViewAdapter.ViewHolder holder, int position) {
    // The holder stores its current coupon, and the click listener reads holder.mItem when the tap
    // happens. A recycled row therefore reports the coupon it is currently bound to.
    holder.mItem = mValues.get(position);
    holder.title.setText(holder.mItem.getPromotionName());
    holder.code.setText("Código: " + holder.mItem.getCouponCode());
    // Reparses the expiration string from the "yyyy-MM-dd HH:mm:ss:SSS" pattern into a
    // day-month-year, 12-hour form with a marker. The uppercase call below turns that marker into
    // capitals.
    String day = myTools.getFormattedHour(holder.mItem.getPromotionExpirationDate(), "yyyy-MM-dd HH:mm:ss:SSS", "dd-MM-yyyy hh:mm aaa", "");
    holder.date.setText("Vigencia: " + day.toUpperCase());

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

  /**
   * Implemented by the hosting screen to receive the coupon of a tapped row.
   */
  public interface AdapterInterface {
    void onSelection(Coupon item);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public final View mView;
    public final TextView title;
    public final TextView number;
    public final TextView code;
    public final TextView date;

    public Coupon mItem;

    public ViewHolder(View view) {
      super(view);
      mView = view;
      title = (TextView) view.findViewById(R.id.title);
      number = (TextView) view.findViewById(R.id.number);
      code = (TextView) view.findViewById(R.id.code);
      date = (TextView) view.findViewById(R.id.date);
    }

    @Override
    public String toString() {
      return super.toString() + "'";
    }
  }
}
