/*
 * Screen where the user replaces their password. The submit button reads three fields, checks them
 * locally and passes the old and new values to ChangePasswordPresenter. The result comes back
 * through onResponse. On a VALID reply it blanks the stored password and PIN in CredentialStore
 * and clears the password-change-required flag. setUpBinding must run from onCreate before any
 * click can happen, because it creates both the binding and the presenter.
 */
package com.bravelix.ui.password;

import android.os.Bundle;
import android.widget.Toast;

import core.app.databinding.ActivityChangePasswordBinding;
import core.app.presenter.ChangePasswordPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import core.app.storage.CredentialStore;
import core.app.util.ObjectUtils;
import core.app.util.StringUtils;

import com.bravelix.response.ChangePasswordResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

public class ChangePasswordActivity extends BaseActivity implements PresenterView {

    private ChangePasswordPresenter presenter;
    private ActivityChangePasswordBinding binding;

    /**
     * <p>
     * Validates the entered passwords and submits the change.
     * </p>
     */
    private void submitNewPassword() {
        String oldPassword = binding.oldPasswordField.getText().toString();
        String newPassword = binding.newPasswordField.getText().toString();
        String confirmPassword = binding.confirmPasswordField.getText().toString();

        // The checks run in order and stop at the first failure. An unchanged password is reported
        // before a confirmation mismatch, so old = new = "a" with confirm "b" shows only the first
        // message.
        if (StringUtils.areEqual(oldPassword, newPassword)) {
            Toast.makeText(this, R.string.enter_new_password, Toast.LENGTH_SHORT)
                    .show();
        } else if (!StringUtils.areEqual(newPassword, confirmPassword)) {
            Toast.makeText(this, R.string.reenter_same_password, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Reached only when the new value differs from the old one and matches the
            // confirmation. No length or emptiness check is made here.
            presenter.changePassword(oldPassword, newPassword);
        }
    }

    /**
     * <p>
     *     Initialize view and view elements.
     * </p>
     */
    private void setUpBinding() {
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.submitButton.setOnClickListener(view -> submitNewPassword());
        // The activity is given to the presenter in both arguments. onResponse below filters the
        // events it receives by the presenter's classTag.
        presenter = new ChangePasswordPresenter(this, this);
    }

    /**
     * <p>
     * callback method to receive the change password response
     * </p>
     *
     * @param responseEvent event
     */
    @Override
    public void onResponse(ResponseEvent responseEvent) {
        // Events from other presenters are ignored. The type must equal
        // ChangePasswordPresenter.classTag and the data must be a ChangePasswordResponse.
        if (ObjectUtils.equal(responseEvent.getType(), ChangePasswordPresenter.classTag)) {
            if (responseEvent.getData() instanceof ChangePasswordResponse) {
                ChangePasswordResponse response = (ChangePasswordResponse) responseEvent.getData();
                // The match ignores case, so "valid" also succeeds. Any other reply leaves the
                // stored credentials unchanged and shows nothing.
                if (StringUtils.equalsIgnoreCase(response.getResponse(), "VALID")) {
                    //reset current password and set change password required to false
                    CredentialStore.setPassword(this, "");
                    CredentialStore.setPin(this, "");
                    CredentialStore.setPasswordChangeRequired(this, false);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpBinding();
    }
}
