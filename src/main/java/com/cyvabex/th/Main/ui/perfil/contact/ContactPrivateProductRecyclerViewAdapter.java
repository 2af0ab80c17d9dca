/*
 * Lists order items, each with a checkbox, a quantity picker running from 1 to the item's quantity
 * and, when showReason is true, a picker of four fixed reasons. Choices are written straight into
 * the Item objects of the list given to the constructor, so the caller reads them back from its
 * own list. A row tap is reported through AdapterInterface.onSelection. modifyAll checks or
 * unchecks every item at once.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Item}.
 */
public class ContactPrivateProductRecyclerViewAdapter extends RecyclerView.Adapter<ContactPrivateProductRecyclerViewAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, so selection, quantity and reason are
     * written into the caller's own items.
     */
    private final List<Item> mValues;
    Context context;

    /**
     * Read in each ViewHolder constructor; it decides once per created row whether the reason
     * picker is shown.
     */
    Boolean showReason;

    AdapterInterface selectionListener;

    public interface AdapterInterface {
        void onSelection(Item selectedItem);

        void onSave(Item selectedItem, Integer quantity, Integer reasons);
    }

    public ContactPrivateProductRecyclerViewAdapter(List<Item> items, Context context, AdapterInterface selectionListener, Boolean showReason) {
        mValues = items;
        this.context = context;
        this.selectionListener = selectionListener;
        this.showReason = showReason;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_product_contact_private, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets every item's selected flag, then redraws all rows so the checkboxes are bound again
     * from the items.
     */
    public void modifyAll(Boolean state) {
        for (Item item : mValues) {
            item.setSelected(state);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled, so the item and every listener below are reset on each bind. The
        // listeners read holder.mItem, which now points to this position's item.
        holder.mItem = mValues.get(position);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.onSelection(holder.mItem);
            }
        });

        // Rewrites the exact-case word to all capitals wherever it appears in the name; other
        // casings are left alone.
        holder.name.setText(holder.mItem.getName().replace("Guess", "GUESS"));

        // Rebuilds the choices as 1 through the item's quantity, so a quantity of 3 gives [1, 2,
        // 3] and a quantity of 0 gives an empty list.
        holder.validQuantities.clear();
        for (int i = 1; i <= holder.mItem.getQuantity(); i++) {
            holder.validQuantities.add(i);
        }

        // Turns a null flag into false so the unboxing check below cannot throw.
        if (holder.mItem.getSelected() == null) holder.mItem.setSelected(false);

        // This runs while the previous bind's checkbox listener is still attached. That listener
        // writes to holder.mItem, which is already this item, and the value is the same.
        if (holder.mItem.getSelected()) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }

        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.catalogue_item, holder.validQuantities);
        holder.autoCompleteTextView1.setAdapter(adapter);
        holder.autoCompleteTextView1.setInputType(InputType.TYPE_NULL);

        holder.autoCompleteTextView1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.autoCompleteTextView1.setText("", false);
                    // On first focus, a quantity of 0 becomes the first valid choice, which is 1.
                    if (holder.mItem.getSelectedQuantity() == 0 && !holder.validQuantities.isEmpty())
                        holder.mItem.setSelectedQuantity(holder.validQuantities.get(0));
                }
            }
        });
        holder.autoCompleteTextView1.setInputType(InputType.TYPE_NULL);
        try {
            // Shows the stored quantity, which is "0" before any choice is made.
            holder.autoCompleteTextView1.setText(holder.mItem.getSelectedQuantity() + "", false);
        } catch (Exception ex) {
            holder.autoCompleteTextView1.setText(holder.mItem.getSelectedQuantity() + "", false);
        }

        holder.autoCompleteTextView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes validQuantities directly, because the adapter was built
                // from that list.
                holder.mItem.setSelectedQuantity(holder.validQuantities.get(position));
                holder.autoCompleteTextView1.clearFocus();
            }
        });

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.mItem.setSelected(isChecked);
            }
        });

        // The four fixed reasons are rebuilt on every bind.
        holder.reasonsList.clear();
        holder.reasonsList.add("No me gustó");
        holder.reasonsList.add("No me quedó");
        holder.reasonsList.add("No es lo que pedí");
        holder.reasonsList.add("Me llegó dañado");

        ArrayAdapter adapterReasons = new ArrayAdapter(context, R.layout.catalogue_item, holder.reasonsList);
        holder.autoCompleteTextView2.setAdapter(adapterReasons);
        holder.autoCompleteTextView2.setInputType(InputType.TYPE_NULL);

        // Expects a non-null reason here; an empty reason defaults to the first choice.
        if (holder.mItem.getSelectedReason().isEmpty())
            holder.mItem.setSelectedReason(holder.reasonsList.get(0));
        holder.autoCompleteTextView2.setText(holder.mItem.getSelectedReason(), false);

        holder.autoCompleteTextView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.autoCompleteTextView2.setText("", false);
                    if (holder.mItem.getSelectedReason() == null)
                        holder.mItem.setSelectedReason(holder.reasonsList.get(0));
                    else
                        holder.mItem.setSelectedReason(holder.mItem.getSelectedReason());
                }
            }
        });
        holder.autoCompleteTextView2.setInputType(InputType.TYPE_NULL);
        holder.autoCompleteTextView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the picked reason by its position in reasonsList.
                holder.mItem.setSelectedReason(holder.reasonsList.get(position));
                holder.autoCompleteTextView2.clearFocus();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Visibility of the reason picker is fixed when the holder is created and is not changed on
     * rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView name;
        AutoCompleteTextView autoCompleteTextView1;
        TextInputLayout textInputLayout1;
        AutoCompleteTextView autoCompleteTextView2;
        TextInputLayout textInputLayout2;
        CheckBox checkbox;

        List<Integer> validQuantities = new ArrayList<>();
        List<String> reasonsList = new ArrayList<>();

        Integer selectedQuantity;
        String selectedReason;

        public Item mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.text);
            autoCompleteTextView1 = view.findViewById(R.id.textinput_1_autocomplete);
            textInputLayout1 = view.findViewById(R.id.textinput_1);
            autoCompleteTextView2 = view.findViewById(R.id.textinput_2_autocomplete);
            textInputLayout2 = view.findViewById(R.id.textinput_2);
            checkbox = view.findViewById(R.id.checkbox);

            if (showReason) {
                autoCompleteTextView2.setVisibility(View.VISIBLE);
                textInputLayout2.setVisibility(View.VISIBLE);
            } else {
                autoCompleteTextView2.setVisibility(View.GONE);
                textInputLayout2.setVisibility(View.GONE);
            }
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }
}
