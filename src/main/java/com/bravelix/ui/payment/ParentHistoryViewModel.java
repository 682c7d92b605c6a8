package com.bravelix.ui.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bravelix.response.PaymentHistoryParentResponse;

public class ParentHistoryViewModel extends ViewModel {

    private MutableLiveData<PaymentHistoryParentResponse> response = new MutableLiveData<>();

    /**
     * The total is recomputed from each new response. Transformations.map runs only while
     * getTotal is being observed.
     */
    private LiveData< String > total  = Transformations.map(response, this::extractTotal);

    public LiveData<PaymentHistoryParentResponse> getResponse() {
        return response;
    }

    // total as text, or empty when it is missing
    public String extractTotal(PaymentHistoryParentResponse paymentHistoryParentResponse) {
        // A null response, null data or null total throws inside this block and is returned as an
        // empty string.
        try {
            return paymentHistoryParentResponse.getData().getTotal().toString();
        } catch (Exception e) {
            return "";
        }
    }

    public LiveData<String> getTotal() {
        return total;
    }

    public void setResponse(PaymentHistoryParentResponse response) {
        this.response.setValue(response);
    }

}
