/*
 * Shows the child CategoryTree entries of a category as text rows that reuse the
 * fragment_subcategory_item layout, with the row image always hidden. Each label is lowercased,
 * any "guess" is raised to "GUESS", and the first letter is capitalised. A tap hands the tapped
 * CategoryTree to the AdapterInterface, which in SubcategoryComprarFragment opens search results.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class SubcategoryComprarAdapter extends RecyclerView.Adapter<SubcategoryComprarAdapter.ViewHolder> {

  private List<CategoryTree> mValues;
  private AdapterInterface onClick;
  private Context context;

  public SubcategoryComprarAdapter(Context context, List<CategoryTree> mValues, AdapterInterface onClick) {
    this.context = context;
    this.mValues = mValues;
    this.onClick = onClick;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_subcategory_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    // The list is indexed when the row is tapped, using the position captured when the row was
    // bound.
    holder.mView.setOnClickListener(view -> {
      onClick.onSelection(mValues.get(position));
    });


    // Example: "BLUSAS" becomes "Blusas", and "GUESS KIDS" becomes "GUESS kids".
    String name = StringUtils.capitalize(WordUtils.uncapitalize(mValues.get(position).getName().toLowerCase()).
            replace("guess", "GUESS"));
    name = name.replaceFirst("guess", "GUESS");

    holder.mContentView.setText(name);

    // The shared row layout has an image slot that this list never uses.
    holder.image_cat.setVisibility(View.GONE);
  }

  @Override
  public int getItemCount() {
    return mValues.size();
  }

  public interface AdapterInterface {
    void onSelection(CategoryTree categoryTree);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public View mView;
    public TextView mContentView;
    ImageView image_cat;


    public ViewHolder(View inflate) {
      super(inflate);
      mView = inflate;
      mContentView = mView.findViewById(R.id.text);
      image_cat = mView.findViewById(R.id.image_cat);
    }
  }
}
