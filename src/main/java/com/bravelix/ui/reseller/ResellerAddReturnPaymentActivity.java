/*
 * Screen for adding balance to, or returning balance from, one reseller, identified by the
 * "USER_ID" and "USER_NAME" intent extras. The submit button parses a whole-number amount and maps
 * the chosen radio option to a balance type. It then hands these to PaymentPresenter. A response
 * tagged by that presenter with response "VALID" sets result 1092 and closes the screen, which
 * makes the list screen reload.
 */
package com.bravelix.ui.reseller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.core.databinding.ActivityResellerAddReturnPaymentBinding;
import app.core.presenter.PaymentPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.core.util.ResponseUtils;
import app.core.util.StringUtils;

import com.bravelix.response.PaymentResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

public class ResellerAddReturnPaymentActivity extends BaseActivity implements PresenterView {

    ActivityResellerAddReturnPaymentBinding binding;
    PaymentPresenter presenter;
    String userId = "";
    String userName = "";

    @Override
    public void onResponse(ResponseEvent event) {
        if(ResponseUtils.isEqual(event.getTag(), PaymentPresenter.TAG)){
            if(event.getResult() instanceof PaymentResponse){
                PaymentResponse response = (PaymentResponse) event.getResult();
                // Any other response text leaves the screen open so the user can retry.
                if(StringUtils.isEqual(response.getResponse(), "VALID")) {
                    setResult(1092, new Intent());
                    finish();
                }
            }
        }
    }

    void showUserId(){
        userId = getIntent().getStringExtra("USER_ID");
        binding.userIdText.setText("Add / Return of User ID : " + userId);
    }

    void showUserName(){
        try {
            userName = getIntent().getStringExtra("USER_NAME");
            binding.userNameText.setText("Add / Return of User : " + userName);
        } catch (Exception ignore) {}
    }

    void setupSubmitButton(){
        binding.submitButton.setOnClickListener(view -> {
            int balanceType = 1;
            String remarks = binding.remarksInput.getText().toString();
            String amountStr = binding.amountInput.getText().toString();
            int amount = 0;
            try {
                // Decimals, blanks and other non-integer text fail to parse, so a toast is shown
                // and nothing is submitted.
                amount = Integer.parseInt(amountStr);
            }catch (Exception ignored){
                Toast.makeText(this, R.string.warning_amount, Toast.LENGTH_LONG).show();
                return;
            }
            // Add maps to balance type 1 and return maps to 3; with neither option checked, the
            // user is warned and the payment is not sent.
            if(binding.addOption.isChecked())
                balanceType = 1;
            else if (binding.returnOption.isChecked())
                balanceType = 3;
            else {
                Toast.makeText(this, R.string.warning_balance_type, Toast.LENGTH_LONG).show();
                return;
            }
            presenter.submitPayment(userId, amount,balanceType,remarks);
        });
    }

    void createPresenter(){
        presenter = new PaymentPresenter(this, this);
    }

    void setupContent(){
        binding = ActivityResellerAddReturnPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showUserId();
        showUserName();
        createPresenter();
        setupSubmitButton();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    @Override
    public void onBackPressed() {
        // Result 1093 marks backing out without a payment.
        setResult(1093);
        super.onBackPressed();
        finish();
    }
}
