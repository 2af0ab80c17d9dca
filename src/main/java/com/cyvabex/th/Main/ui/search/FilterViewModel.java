/*
 * Holds the filter screen's shared state as LiveData: the titled filter groups built from the API
 * response, the one group the user opened, and the filters the user has selected. The activity and
 * its fragments obtain the same instance through an activity-scoped ViewModelProvider, so a value
 * set on one side reaches observers on the other.
 */
package com.cyvabex.th.Main.ui.search;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Services.API.Models.Categories.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterViewModel extends ViewModel {

    private MutableLiveData<List<Pair<List<Filter>, String>>> mainFilters;
    private MutableLiveData<List<Filter>> selectedFilters;
    private MutableLiveData<Pair<List<Filter>,String>> mFilters;


    public FilterViewModel() {
        this.mainFilters = new MutableLiveData<>();
        // Starts with an empty list so getValue() is non-null and the in-place add and remove
        // below work before any set.
        this.mainFilters.setValue(new ArrayList<>());
        this.selectedFilters = new MutableLiveData<>();
        this.selectedFilters.setValue(new ArrayList<Filter>());
        // No initial value, so observers receive nothing until setmFilters is called.
        this.mFilters = new MutableLiveData();

    }

    public MutableLiveData<List<Pair<List<Filter>, String>>> getMainFilters() {
        return mainFilters;
    }

    public void setMainFilters(List<Pair<List<Filter>, String>> mainFilters) {
        this.mainFilters.setValue(mainFilters);
    }

    public void setmFilters(Pair<List<Filter>,String> mFilters) {
        this.mFilters.setValue(mFilters);
    }

    public MutableLiveData<Pair<List<Filter>,String>> getmFilters() {
        return mFilters;
    }


    public MutableLiveData<List<Filter>> getSelectedFilters() {
        return selectedFilters;
    }

    public void setSelectedFilters(List<Filter> selectedFilters) {
        this.selectedFilters.setValue(selectedFilters);
    }

    public void addSelectedFilter(Filter filter) {
        // Mutates the current list in place without setValue, so observers of selectedFilters are
        // not notified of this change.
        this.selectedFilters.getValue().add(filter);
    }

    public void removeSelectedFilter(Filter filter) {
        this.selectedFilters.getValue().remove(filter);
    }
}
