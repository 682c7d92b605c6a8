/*
 * Holds the paging and history state for the bill-payment history screen as LiveData. pageNumber
 * starts at 0, and pageLabel is its decimal string, so every page change yields a new label.
 * canShowHistory and hasReferenceFlag are derived from the history lists and the reference text.
 */
package com.bravelix.ui.billpay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.core.util.StringUtils;

import com.bravelix.response.PaymentHistoryDataHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class BillPayHistoryViewModel extends ViewModel {
    private MutableLiveData< List<PaymentHistoryDataHistoryResponse>> historyItems;
    private MutableLiveData< List<PaymentHistoryDataHistoryResponse>> cachedHistory;
    private MutableLiveData< Integer> pageCount;
    private MutableLiveData< String> reference;
    /**
     * Initialised at the field, so it exists before the constructor maps pageLabel from it.
     */
    private MutableLiveData< Integer> pageNumber = new MutableLiveData<>( 0);
    private LiveData<String> pageLabel;
    private LiveData<Boolean> canShowHistory;
    private LiveData<Boolean> hasReferenceFlag;

    private String formatPage(Integer p){
        return p.toString();
    }

    private Boolean computeCanShowHistory( List<PaymentHistoryDataHistoryResponse> history){
        // True only when no reference is set and the list has at least one item. The reference is
        // read at mapping time, so changing it alone does not emit a new value.
        return (StringUtils.isEmpty(reference.getValue()) && history.size() != 0);
    }

    public BillPayHistoryViewModel(){
        historyItems = new MutableLiveData<>(new ArrayList<>());
        cachedHistory = new MutableLiveData<>(new ArrayList<>());
        pageLabel = Transformations.map(pageNumber, this::formatPage);
        // Starts at 1, which gives the Prev/Next buttons pages 0 and 1.
        pageCount = new MutableLiveData<>(1);
        // The mapping ignores the cached list's contents and reports only whether the reference is
        // non-empty, re-evaluated whenever cachedHistory changes.
        hasReferenceFlag = Transformations.map(cachedHistory, this::hasReference);
        canShowHistory = Transformations.map(historyItems, this::computeCanShowHistory);
        reference = new MutableLiveData<>("");
    }

    public LiveData< List<PaymentHistoryDataHistoryResponse>> getHistoryItems(){
        return historyItems;
    }

    public LiveData<Integer> getPageNumber(){
        return pageNumber;
    }

    public LiveData<String> getPageLabel(){
        return pageLabel;
    }

    public LiveData<String> getReference(){
        return reference;
    }

    public LiveData<Integer> getPageCount(){
        return pageCount;
    }

    public LiveData<Boolean> getCanShowHistory(){
        return canShowHistory;
    }

    public LiveData<List<PaymentHistoryDataHistoryResponse>> getCachedHistory(){
        return cachedHistory;
    }

    public LiveData<Boolean> getHasReferenceFlag(){
        return hasReferenceFlag;
    }

    public Boolean hasReference( List<PaymentHistoryDataHistoryResponse> cached_history){
        return !StringUtils.isEmpty(getReference().getValue());
    }

    public void setHistory( List<PaymentHistoryDataHistoryResponse> history){
        historyItems.setValue(history);
    }

    public void setPageNumber(Integer value){
        pageNumber.setValue(value);
    }


}
