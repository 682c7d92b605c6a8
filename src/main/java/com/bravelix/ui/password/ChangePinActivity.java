/*
 * Screen where the user replaces their PIN, built the same way as the password screen. On submit
 * it reads three fields, checks them locally and sends them through
 * ChangePasswordPresenter.changePin. On a VALID reply onResponse blanks both the stored password
 * and PIN and clears the password-change-required flag. These are the same three CredentialStore
 * updates made after a password change. The warning toasts reuse the password message strings.
 */
package com.bravelix.ui.password;

import android.os.Bundle;
import android.widget.Toast;

import core.app.databinding.ActivityChangePinBinding;
import core.app.presenter.ChangePasswordPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import core.app.storage.CredentialStore;
import core.app.util.ObjectUtils;
import core.app.util.StringUtils;

import com.bravelix.response.ChangePinResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

public class ChangePinActivity extends BaseActivity implements PresenterView {

    private ChangePasswordPresenter presenter;
    private ActivityChangePinBinding binding;

    /**
     * <p>
     * Validates the entered pins and submits the change.
     * </p>
     */
    private void submitNewPin() {
        String oldPin = binding.oldPinField.getText().toString();
        String newPin = binding.newPinField.getText().toString();
        String confirmPin = binding.confirmPinField.getText().toString();

        // An unchanged PIN is reported first. The confirmation is compared only when the new PIN
        // differs from the old one.
        if (StringUtils.areEqual(oldPin, newPin)) {
            Toast.makeText(this, R.string.enter_new_password, Toast.LENGTH_SHORT)
                    .show();
        } else if (!StringUtils.areEqual(newPin, confirmPin)) {
            Toast.makeText(this, R.string.reenter_same_password, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Only a new PIN that differs from the old one and matches the confirmation is sent.
            presenter.changePin(oldPin, newPin);
        }
    }

    /**
     * <p>
     *     Initialize view and view elements.
     * </p>
     */
    private void setUpBinding() {
        binding = ActivityChangePinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.submitButton.setOnClickListener(view -> submitNewPin());
        presenter = new ChangePasswordPresenter(this, this);
    }

    /**
     * <p>
     * callback method to receive the change pin response
     * </p>
     *
     * @param responseEvent event
     */
    @Override
    public void onResponse(ResponseEvent responseEvent) {
        // Filters on the same presenter classTag as the password screen but accepts only
        // ChangePinResponse data. A ChangePasswordResponse arriving here is therefore ignored.
        if (ObjectUtils.equal(responseEvent.getType(), ChangePasswordPresenter.classTag)) {
            if (responseEvent.getData() instanceof ChangePinResponse) {
                ChangePinResponse response = (ChangePinResponse) responseEvent.getData();
                // The match ignores case. Any other reply leaves CredentialStore unchanged.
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
