/*
 * Builds one pager page per category, showing the category's first image above a vertical list of
 * its child category names. instantiateItem inflates the page, adds it to the container and
 * returns the view itself as the page key. That is why isViewFromObject compares the two directly
 * and destroyItem removes that same object. The child names reach StringRecyclerViewAdapter as
 * index-name pairs.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyvabex.th.Main.ui.perfil.StringRecyclerViewAdapter;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewPagerAdapter extends PagerAdapter {

    private List<CategoryTree> mValues;
    private Context context;

    CategoryViewPagerAdapter(Context context, List<CategoryTree> items) {
        this.context = context;
        mValues = items;
    }

    @Override
    public int getCount() {
        return mValues.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the page layout's root to be a ConstraintLayout; a root of any other
        // type throws ClassCastException here.
        return view == ((ConstraintLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CategoryTree mItem = mValues.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_category_comprar, container, false);
        ImageView image = view.findViewById(R.id.image);

        // The category must have at least one image; an empty images list throws here, since this
        // load has no catch around it.
        Glide.with(context).load(mItem.getImages().get(0).getFileUrl())
                .centerCrop()
                .placeholder(R.drawable.newsletter_placeholder)
                .into(image);

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        int counter = 0;
        List<Pair<Integer, String>> strings = new ArrayList<>();
        // Each child name is paired with its position, so children Alpha and Beta become (0,
        // Alpha) and (1, Beta).
        for (CategoryTree t : mItem.getChildren()){
            Pair p = new Pair(counter, t.getName());
            strings.add(p);
            counter ++;
        }

        StringRecyclerViewAdapter adapter = new StringRecyclerViewAdapter(strings, new StringRecyclerViewAdapter.AdapterInterface() {
            @Override
            public void onSelection(Pair<Integer, String> value) {

            }
        });

        recyclerView.setAdapter(adapter);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, with the same ConstraintLayout
        // requirement as isViewFromObject.
        container.removeView((ConstraintLayout) object);
    }
}
