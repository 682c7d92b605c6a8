/*
 * Holds the subject and message of a new support request, which SupportActivity reads when its
 * submit button is pressed.
 */
package com.bravelix.ui.support;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class SupportNewViewModel extends ViewModel {


    private ObservableField<String> subject;
    private ObservableField<String> message;

    public SupportNewViewModel() {
        // Both start as empty strings, so a submit before any input sends "" rather than null.
        subject = new ObservableField<>("");
        message = new ObservableField<>("");
    }

    public ObservableField<String> getMessage() {
        return message;
    }

    public ObservableField<String> getSubject() {
        return subject;
    }
}
