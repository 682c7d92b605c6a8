/*
 * Login screen: it checks the typed username and password, hands them to LoginPresenter and reacts
 * to the result in onResponse. A reply carrying a non-empty auth token is stored in
 * SessionPreferences along with the encoded credentials. The user is then sent to the two-step PIN
 * screen as the root of a new task. Any other reply shows a failure toast and leaves the form in
 * place.
 */
package com.bravelix.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.presenter.LoginPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.core.databinding.LoginBinding;
import app.core.session.SessionPreferences;
import app.core.util.StringUtils;
import app.core.util.TextUtils;

import com.bravelix.response.LoginResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

public class LoginActivity extends BaseActivity implements PresenterView {
    private LoginPresenter presenter;
    private LoginBinding binding;

    private void navigateToTwoStep() {
        Intent afterLoginIntent = new Intent( this,  TwoStepActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the domain and login screens from the back
        // stack, so Back from the PIN screen cannot return here.
        afterLoginIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity( afterLoginIntent);
        finish();
    }

    void initViews() {
        binding = LoginBinding.inflate( getLayoutInflater());
        setContentView( binding.getRoot());
        binding.btnLogin.setOnClickListener(( View v) -> {
            attemptLogin( this);
        });
        // The activity is passed as both context and PresenterView, so login results arrive in
        // onResponse below.
        presenter = new LoginPresenter( this,  this);
    }

    void attemptLogin( final Context context) {
        String username = binding.etUsername.getText().toString();
        String password = binding.etPassword.getText().toString();
        username = TextUtils.trim( username);
        password = TextUtils.trim( password);

        // The combined case is checked first, so an empty form gets one message covering both
        // fields rather than only the username message.
        if ( TextUtils.isBlank( username) && TextUtils.isBlank( password)) {
            Toast.makeText( context,  R.string.invalid_username_password,  Toast.LENGTH_SHORT).show();
            return;
        } else if ( TextUtils.isBlank( username)) {
            Toast.makeText( context,  R.string.invalid_username,  Toast.LENGTH_SHORT).show();
            return;
        } else if ( TextUtils.isBlank( password)) {
            Toast.makeText( context,  R.string.invalid_password,  Toast.LENGTH_SHORT).show();
            return;
        }

        presenter.login( username,  password);
    }

    @Override
    public void onResponse( ResponseEvent event) {
        // Every presenter reporting to this view uses the same callback, so events with another
        // tag or another data type are ignored.
        if ( TextUtils.isEqual( event.getTag(),  LoginPresenter.classTag)) {
            if ( event.getData() instanceof LoginResponse) {
                LoginResponse response = ( LoginResponse) event.getData();
                // A missing data object and an empty token are both treated as a failed login, and
                // nothing is saved.
                if ( response.getData() == null || TextUtils.isEmpty( response.getData().getAuthToken())) {
                    Toast.makeText( this,  R.string.login_failed,  Toast.LENGTH_SHORT).show();
                    return;
                }
                SessionPreferences.saveAuthToken( this,  response.getData().getAuthToken());
                // Reads the fields again rather than using the trimmed values sent to login, so
                // any surrounding spaces are kept in what is stored.
                SessionPreferences.saveUsername( this,  StringUtils.encode( binding.etUsername.getText().toString()));
                SessionPreferences.savePassword( this,  StringUtils.encode( binding.etPassword.getText().toString()));
                navigateToTwoStep();
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        initViews();
    }
}
