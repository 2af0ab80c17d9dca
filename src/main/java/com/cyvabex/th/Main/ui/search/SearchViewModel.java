/*
 * Activity-scoped state shared by the search screens: the top-level category list, the title of
 * the chosen main category, a selected category and a filter list. Each value sits in its own
 * MutableLiveData, so observers are told of every change. The setters use setValue, which LiveData
 * only accepts on the main thread.
 */
package com.cyvabex.th.Main.ui.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.API.Models.Categories.Filter;

import java.util.List;

public class SearchViewModel extends ViewModel {

    private MutableLiveData<List<CategoryTree>> mCategories;
    private MutableLiveData<String> mainCategoryTitle;
    private MutableLiveData<CategoryTree> selectedCategory;
    private MutableLiveData<List<Filter>> mFilters;

    public SearchViewModel() {
        mCategories = new MutableLiveData<>();
        mainCategoryTitle = new MutableLiveData<>();
        selectedCategory = new MutableLiveData<>();
        mFilters = new MutableLiveData<>();
        // Starts as "" so getMainCategoryTitleValue returns a non-null value until something
        // stores null.
        mainCategoryTitle.setValue("");
    }

    /**
     * Returns the mutable holder itself, so callers can observe it and also write to it directly.
     */
    public MutableLiveData<List<CategoryTree>> getmCategories() {
        return mCategories;
    }

    /**
     * SearchFragment calls this only with a non-empty list, and its observer then rebuilds the
     * header.
     */
    public void setmCategories(List<CategoryTree> model){
        mCategories.setValue(model);
    }

    public MutableLiveData<String> getMainCategoryTitle() {
        return mainCategoryTitle;
    }

    /**
     * Reads the current value without observing, so it does not wait for a pending change.
     */
    public String getMainCategoryTitleValue() {
        return mainCategoryTitle.getValue();
    }

    public void setMainCategoryTitle(String mainCategoryTitle) {
        this.mainCategoryTitle.setValue(mainCategoryTitle);
    }

    public MutableLiveData<CategoryTree> getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(CategoryTree selectedCategory) {
        this.selectedCategory.setValue(selectedCategory);
    }

    public MutableLiveData<List<Filter>> getmFilters() {
        return mFilters;
    }

    public void setmFilters(List<Filter> mFilters) {
        this.mFilters.setValue(mFilters);
    }
}
