/*
 * Keeps the state of the support conversation screen across recreation: the reply being typed, the
 * request id and the log entries. The id is exposed only as read-only LiveData and is changed
 * through setSupportId, so observers in SupportViewActivity see each new value.
 */
package com.bravelix.ui.support;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravelix.response.SupportViewDataLogResponse;

import java.util.List;

public class SupportViewViewModel extends ViewModel {

    private ObservableField<String> reply;
    private MutableLiveData<String> supportId;
    private ObservableArrayList<SupportViewDataLogResponse> logs;

    public SupportViewViewModel() {
        reply = new ObservableField<>("");
        supportId = new MutableLiveData<>();
        logs = new ObservableArrayList<>();
    }

    public LiveData<String> getSupportId() {
        return supportId;
    }

    public ObservableArrayList<SupportViewDataLogResponse> getLogs() {
        return logs;
    }

    public ObservableField<String> getReply() {
        return reply;
    }

    public void setSupportId(String supportId) {
        // setValue has to be called on the main thread, and SupportViewActivity calls it from
        // setupViews.
        this.supportId.setValue(supportId);
    }

    public void replaceLogs(List<SupportViewDataLogResponse> logs) {
        this.logs.clear();
        this.logs.addAll(logs);
    }



}
