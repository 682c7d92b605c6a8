/*
 * Holds the payment history screen's state as LiveData: the loaded rows, the rows matching the
 * number search, the page counters and the filter label. The screen pushes pages in through
 * setHistory, setCurrentPage and setTotalPages and reads back only the read-only getters. The last
 * query is kept across pages, so each new page is filtered again before observers of
 * filteredHistory see it. Every setter uses setValue, so calls must come from the main thread.
 */
package com.bravelix.ui.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravelix.response.PaymentHistoryDataHistoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged transaction history. searchText is the current page index as text: the screen sends it
 * with each request, so every page change fetches that page. search filters the loaded rows by
 * number into filteredHistory; filterType is "" while no filter is applied.
 */
public class PaymentHistoryViewModel extends ViewModel {
    private static final String FILTER_BY_NUMBER = "number";

    private MutableLiveData< List<PaymentHistoryDataHistoryResponse>> history;
    private MutableLiveData< List<PaymentHistoryDataHistoryResponse>> filteredHistory;
    private MutableLiveData< Integer> currentPage;
    private MutableLiveData< Integer> totalPages;
    private MutableLiveData< String> searchText;
    private MutableLiveData< String> filterType;
    /**
     * Last query given to search. While it is empty, setHistory leaves filteredHistory as it was.
     */
    private String query = "";

    public PaymentHistoryViewModel(){
        history = new MutableLiveData<>(new ArrayList<>());
        // Starts without a value, so its observers get nothing until the first search.
        filteredHistory = new MutableLiveData<>();
        currentPage = new MutableLiveData<>(0);
        totalPages = new MutableLiveData<>(0);
        searchText = new MutableLiveData<>("0");
        filterType = new MutableLiveData<>("");
    }

    public LiveData< List<PaymentHistoryDataHistoryResponse>> getHistory(){
        return history;
    }

    public LiveData< List<PaymentHistoryDataHistoryResponse>> getFilteredHistory(){
        return filteredHistory;
    }

    public LiveData<Integer> getCurrentPage(){
        return currentPage;
    }

    public LiveData<Integer> getTotalPages(){
        return totalPages;
    }

    public LiveData<String> getSearchText(){
        return searchText;
    }

    public LiveData<String> getFilterType(){
        return filterType;
    }

    public void setHistory( List<PaymentHistoryDataHistoryResponse> items){
        history.setValue(items);
        // A new page keeps the filter the search box still shows.
        if (!query.isEmpty()) {
            search(query);
        }
    }

    public void setCurrentPage(Integer page){
        currentPage.setValue(page);
        // Keeps the page text in step with the number: page 3 makes searchText "3".
        searchText.setValue(page.toString());
    }

    public void setTotalPages(Integer pages){
        totalPages.setValue(pages);
    }

    public void search(String query){
        this.query = query;
        ArrayList<PaymentHistoryDataHistoryResponse> rows = new ArrayList<>();
        // Matching is by substring of the number. Query "12" keeps "0812345" and drops rows whose
        // number is null. An empty query copies every row.
        for (PaymentHistoryDataHistoryResponse item : history.getValue()) {
            String number = item.getNumber();
            if (query.isEmpty() || (number != null && number.contains(query))) {
                rows.add(item);
            }
        }
        filterType.setValue(query.isEmpty() ? "" : FILTER_BY_NUMBER);
        filteredHistory.setValue(rows);
    }
}
