/*
 * Holds the support-list items in an observable list that survives activity recreation, so
 * callbacks registered on it hear of each replacement.
 */
package com.bravelix.ui.support;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;

import com.bravelix.response.SupportListDataElementResponse;

import java.util.List;

public class SupportListViewModel extends ViewModel {



    private ObservableArrayList<SupportListDataElementResponse> items;

    public SupportListViewModel() {
        items = new ObservableArrayList<>();
    }

    public ObservableArrayList<SupportListDataElementResponse> getItems() {
        return items;
    }

    /**
     * Clearing raises a removal event and addAll raises an insert event. An empty input raises no
     * insert.
     */
    public void replaceItems(List<SupportListDataElementResponse> items) {
        this.items.clear();
        this.items.addAll(items);
    }

}
