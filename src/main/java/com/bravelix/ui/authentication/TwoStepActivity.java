/*
 * Second login step: the user enters a PIN, TwoStepPresenter submits it, and onResponse reads the
 * server's verdict. A response string of exactly "VALID" marks the session as two-step verified,
 * stores the trimmed PIN and opens the dashboard as the root of a new task. Any other value clears
 * the verified flag and shows a failure toast. DomainActivity checks that flag to skip login on a
 * later launch.
 */
package com.bravelix.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.presenter.TwoStepPresenter;
import app.core.databinding.TwoStepBinding;
import app.core.session.SessionPreferences;
import app.core.util.TextUtils;

import com.bravelix.response.TwoStepResponse;
import com.bravelix.ui.BaseActivity;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

public class TwoStepActivity extends BaseActivity implements PresenterView{
    private TwoStepPresenter presenter;
    private TwoStepBinding binding;


    private void submitPin(final Context context) {
        String pin = binding.etPin.getText().toString();
        pin = TextUtils.trim(pin);

        // Whitespace-only input is trimmed to empty first, so it is rejected here without any
        // request.
        if(TextUtils.isBlank(pin)) {
            Toast.makeText(context, R.string.invalid_pin, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.submitTwoStep(pin);
    }

    private void navigateToDashboard() {
        Intent afterPinIntent = new Intent( this,  DashboardActivity.class);
        // Clears the earlier login screens from the task, so Back from the dashboard cannot return
        // to PIN entry.
        afterPinIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity( afterPinIntent);
        finish();
    }

    void initViews() {
        binding = TwoStepBinding.inflate( getLayoutInflater());
        setContentView( binding.getRoot());
        binding.btnSubmit.setOnClickListener(( View v) -> {
            submitPin( this);
        });
        presenter = new TwoStepPresenter(this, this);
    }

    @Override
    public void onResponse( ResponseEvent event) {
        if ( TextUtils.isEqual( event.getTag(),  TwoStepPresenter.classTag)) {
            if ( event.getData() instanceof TwoStepResponse) {
                TwoStepResponse response = ( TwoStepResponse) event.getData();

                // The comparison is case-sensitive, so any other spelling, such as "valid", counts
                // as a failure.
                if ( response.getResponse().equals( "VALID")) {
                    SessionPreferences.setTwoStepVerified( this,  true);
                    // The PIN is read from the field again and trimmed the same way as when it was
                    // submitted.
                    SessionPreferences.savePin( this,  TextUtils.trim( binding.etPin.getText().toString()));
                    navigateToDashboard();
                } else {
                    SessionPreferences.setTwoStepVerified( this,  false);
                    Toast.makeText( this,  R.string.two_step_failed,  Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        initViews();
    }
}
