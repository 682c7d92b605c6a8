/*
 * Holds the current reseller list as LiveData so ResellerActivity can observe it and rebuild its
 * adapter whenever setResellers posts a new list. It starts with an empty list, so an observer
 * first receives zero items.
 */
package com.bravelix.ui.reseller;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravelix.response.ResellerDataResponse;

import java.util.ArrayList;
import java.util.List;

public class ResellerViewModel extends ViewModel {

    private MutableLiveData<List<ResellerDataResponse>> resellers;

    public ResellerViewModel() {
        this.resellers =  new MutableLiveData<>(new ArrayList<>());
    }

    public LiveData<List<ResellerDataResponse>> getResellers(){
        return resellers;
    }

    public void setResellers(List<ResellerDataResponse> resellerList){
        resellers.setValue(resellerList);
    }
}
