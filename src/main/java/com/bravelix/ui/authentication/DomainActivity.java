/*
 * Collects the server address the app talks to and decides where the user goes next. On create it
 * inflates the form, then asks DomainPresenter to verify the domain. The presenter's
 * onDomainVerified callback goes straight to the dashboard when a saved auth token and a two-step
 * flag already exist. Submitting the form turns the typed domain into a base URL, stores it in
 * SessionPreferences and moves on to login.
 */
package com.bravelix.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.core.databinding.DomainBinding;
import app.core.session.SessionPreferences;
import app.core.session.DomainPresenter;
import app.core.session.DomainView;
import app.core.util.StringUtils;
import app.core.util.TextUtils;

import com.bravelix.ui.BaseActivity;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

public class DomainActivity extends BaseActivity implements DomainView {
    private DomainBinding binding;

    private void initPresenter() {
        DomainPresenter presenter = new DomainPresenter( this);
        presenter.verifyDomain( this);
    }

    private void initViews() {
        binding = DomainBinding.inflate( getLayoutInflater());
        setContentView( binding.getRoot());
        binding.btnSubmit.setOnClickListener(( View v) -> {
            submitDomain( this);
        });
    }

    private void navigateToDashboard() {
        Intent homeIntent = new Intent( this,  DashboardActivity.class);
        startActivity( homeIntent);
        finish();
    }

    private void navigateToLogin() {
        Intent loginIntent = new Intent( this,  LoginActivity.class);
        startActivity( loginIntent);
        finish();
    }

    void submitDomain( final Context context) {
        String domain = TextUtils.trim( binding.etDomain.getText().toString());
        if ( TextUtils.isBlank( domain)) {
            Toast.makeText( context,  R.string.invalid_domain,  Toast.LENGTH_SHORT).show();
            // No progress was shown yet; BaseActivity clamps the counter, so this leaves it at 0.
            hideProgress();
            return;
        }

        // Ensures exactly one slash before the suffix: "abc" becomes "abc/mobileapp", while "abc/"
        // gains only "mobileapp".
        if ( !domain.endsWith( "/")) {
            domain = domain + "/";
        }

        domain = domain + "mobileapp";

        showProgress();
        binding.etDomain.setEnabled( true);
        binding.etDomain.setFocusable( false);
        // The stored value is the full base URL including the suffix, not the text the user typed.
        SessionPreferences.saveBaseUrl( context,  domain);
        hideProgress();
        navigateToLogin();
    }

    @Override
    public void onDomainVerified() {
        // Both conditions must hold. With no token, or with a PIN that was never verified, the
        // user stays on this screen.
        if ( StringUtils.hasValue( SessionPreferences.getAuthToken( this))) {
            if ( SessionPreferences.isTwoStepVerified( this)) {
                navigateToDashboard();
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        initViews();
        initPresenter();
    }
}
