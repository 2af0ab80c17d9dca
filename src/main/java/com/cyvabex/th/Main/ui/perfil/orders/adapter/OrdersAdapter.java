/*
 * Lists a customer's orders, one row each with a translated status, total, formatted creation
 * time, item count and order number. onBindViewHolder stores the bound OrderDetail on the holder,
 * fills the views from it, and reports row taps with position and order through ItemSelected.
 * Status codes pass through getStatusName, and times go through the shared tool instance on
 * BaseActivity.
 */
package com.cyvabex.th.Main.ui.perfil.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    Context context;
    List<OrderDetail> mValues;
    ItemSelected listener;
    NumberFormat format;

    public OrdersAdapter(Context context, List<OrderDetail> items, ItemSelected listener) {
        this.context = context;
        mValues = items;
        this.listener = listener;
        format = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersAdapter.ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.txtStatus.setText(getStatusName(holder.mItem.getStatus()));
        // Totals are kept in hundredths, so 259900 divided by 100.0 gives 2599.0, which is shown
        // as $2,599.00.
        holder.txtTotal.setText(format.format(holder.mItem.getTotalValue() / 100.0));
        String text =  context.getResources().getString(R.string.txt_orders);
        // Converts the stored creation time from a 24-hour pattern with milliseconds to
        // day-month-year with a 12-hour clock and an am/pm marker; the order label string is
        // passed to the same call.
        String date = BaseActivity.myTools.getFormattedHour(holder.mItem.getCreationDate(), "yyyy-MM-dd HH:mm:ss:SSS", "dd-MM-yyyy hh:mm aaa", text);
        holder.txtFecha.setText(date);
        // Appending an empty string turns the count into text; an int passed to setText would
        // instead be looked up as a string resource id.
        holder.textNumArticulos.setText(holder.mItem.getTotalItems() + "");
        holder.txtNoPedido.setText(holder.mItem.getOrderId());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemSelec(position, mValues.get(position));
            }
        });
    }

    /**
     * Maps the known order-state codes to Spanish display labels. Any other code is returned
     * unchanged, so an unlisted state still shows something. A null status throws, because
     * switching on a null String raises NullPointerException.
     */
    private String getStatusName(String status) {
        String name = status;
        switch (status) {
            case "handling":
                name = "A preparar la entrega";
                break;
            case "payment-pending":
                name = "Pago pendiente";
                break;
            case "payment-approved":
                name = "Pago aprobado";
                break;
            case "ready-for-handling":
                name = "Listo para preparar";
                break;
            case "start-handling":
                name = "Empezar la preparación";
                break;
            case "invoiced":
                name = "Entregado";
                break;
            case "canceled":
                name = "Cancelado";
                break;
            case "pedido-enviado":
                name = "Pedido Enviado";
                break;
            case "window-to-cancel":
                name = "Ventana de Cancelamiento";
                break;
        }
        return name;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView txtStatus;
        TextView txtNoPedido;
        TextView txtFecha;
        TextView txtTotal;
        ImageView image;
        TextView textNumArticulos;

        /**
         * The order currently bound to this row; it is replaced on each bind.
         */
        public OrderDetail mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtStatus = view.findViewById(R.id.txtStatus);
            txtNoPedido = view.findViewById(R.id.txtNoPedido);
            txtFecha = view.findViewById(R.id.txtFecha);
            txtTotal = view.findViewById(R.id.txtTotal);
            image = view.findViewById(R.id.imageView33);
            textNumArticulos = view.findViewById(R.id.textNumArticulos);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Implemented by the host screen, which receives the row's adapter position together with the
     * order at that position.
     */
    public interface ItemSelected {
        void itemSelec(int position, OrderDetail item);
    }
}
