/*
 * Bill payment form. On create it binds the layout to a ProviderViewModel and reads from the
 * launching intent whether a PIN is required. It then asks ProviderPresenter for the provider list
 * and wires up the spinner and submit button. The provider reply arrives in onResponse and is
 * pushed into the view model, whose derived title list refills the spinner. Choosing an entry maps
 * its title back to a provider id, which becomes the selected provider. Submit checks the required
 * fields in order, then either asks for a PIN in a dialog or sends the payment directly through
 * PaymentPresenter.
 */
package com.bravelix.ui.billpay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.presenter.PaymentPresenter;
import app.presenter.PresenterView;
import app.presenter.ProviderPresenter;
import app.presenter.ResponseEvent;
import app.core.databinding.BillPayBinding;
import app.core.util.StringUtils;

import com.bravelix.response.ProviderResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.util.List;

public class BillPayActivity extends BaseActivity implements PresenterView {
    private BillPayBinding binding;
    private ProviderViewModel viewModel;
    private ProviderPresenter providerPresenter;
    private PaymentPresenter paymentPresenter;
    /**
     * Defaults to true and is overwritten from the PIN_REQUIRE extra. When it is false, the
     * payment is sent with an empty PIN.
     */
    private Boolean requirePin = true;

    void observeProviders(){
        // Observed with the activity as owner, so every new title list rebuilds the adapter. That
        // includes the first list, which holds only the prompt.
        viewModel.getProviderTitles().observe(this, (List<String> providerTitles) -> {
            populateProviders(providerTitles);
        });
    }

    void populateProviders(List<String> titles){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spProvider.setAdapter(adapter);

    }

    void setupProviderSpinner() {
        binding.spProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Please select a provider" prompt, which matches no provider
                // title. getProviderIdByTitle therefore returns "" and the selection is cleared.
                if (viewModel.getProviderTitles().getValue() != null) {
                    String title = viewModel.getProviderTitles().getValue().get(position);
                    String id_selected = viewModel.getProviderIdByTitle(title);
                    viewModel.setSelectedProvider(id_selected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                viewModel.setSelectedProvider("");
            }
        });
    }

    void setupSubmitButton(){
        binding.btnSubmit.setOnClickListener((View v) -> {

            String errorAmount = "Please enter a valid amount";
            // Fields are checked from top to bottom and only the first empty one is reported. The
            // reference field is optional and never checked.
            if(StringUtils.isEmpty(binding.etAmount.getText().toString())){
                Toast.makeText(this, errorAmount, Toast.LENGTH_LONG).show();
                return;
            }

            String amount = binding.etAmount.getText().toString();

            String errorTitle = "Please enter a valid AC title";
            if(StringUtils.isEmpty(binding.etTitle.getText().toString())){
                Toast.makeText(this, errorTitle, Toast.LENGTH_LONG).show();
                return;
            }
            String acTitle = binding.etTitle.getText().toString();

            String errorArea = "Please enter a valid AC area";
            if(StringUtils.isEmpty(binding.etArea.getText().toString())){
                Toast.makeText(this, errorArea, Toast.LENGTH_LONG).show();
                return;
            }
            String acArea = binding.etArea.getText().toString();

            String errorNumber = "Please enter a valid AC number";
            if(StringUtils.isEmpty(binding.etNumber.getText().toString())){
                Toast.makeText(this, errorNumber, Toast.LENGTH_LONG).show();
                return;
            }
            String number = binding.etNumber.getText().toString();
            String reference = binding.etReference.getText().toString();


            // A one-element array lets the dialog lambda assign the entered PIN, because a
            // captured local variable must be effectively final.
            String pin[] = {""};

            if(requirePin) {
                AlertDialog.Builder dialog_pin = new AlertDialog.Builder(this);
                View layout = getLayoutInflater().inflate(R.layout.popup_pin, null);
                dialog_pin.setView(layout);
                dialog_pin.setTitle(R.string.pin_verification);
                dialog_pin.setCancelable(true);

                TextView tv_popup_number = layout.findViewById(R.id.tv_popup_number);
                TextView tv_popup_amount = layout.findViewById(R.id.tv_popup_amount);
                TableRow tableRow = layout.findViewById(R.id.tr_popup_type);

                // The type row of the shared PIN popup is hidden for this form, leaving only the
                // number and amount for the user to confirm.
                tableRow.setVisibility(View.GONE);
                tv_popup_number.setText(number);
                tv_popup_amount.setText(amount);

                dialog_pin.setPositiveButton(R.string.action_dialog_ok, (DialogInterface dialog, int which) -> {
                    EditText et_popup_enter_pin = layout.findViewById(R.id.et_popup_enter_pin);
                    // The PIN is read when OK is pressed, not when the dialog opens. With an empty
                    // PIN only a toast appears; the dialog has already closed, so the user must
                    // press submit again.
                    pin[0] = et_popup_enter_pin.getText().toString();

                    if(StringUtils.isNotEmpty(pin[0])){
                        // The provider id is read from the view model at the moment OK is pressed.
                        paymentPresenter.submitBillPayment(viewModel.getSelectedProvider().getValue(), acTitle, acArea, number, amount, reference, pin[0]);
                    }
                    else{
                        Toast.makeText(this, R.string.enter_a_pin, Toast.LENGTH_SHORT).show();
                    }
                });
                dialog_pin.create().show();
            }
            else{
                paymentPresenter.submitBillPayment(viewModel.getSelectedProvider().getValue(), acTitle, acArea, number, amount, reference, pin[0]);
            }
        });
    }

    void initPresenters(){
        providerPresenter = new ProviderPresenter(this, this);
        paymentPresenter =  new PaymentPresenter(this, this);
        // The fetch starts only after both presenters exist; its reply is handled in onResponse.
        providerPresenter.fetchProviders();
    }

    void initBinding(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_pay);
        viewModel = new ViewModelProvider(this).get(ProviderViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        requirePin = getIntent().getBooleanExtra("PIN_REQUIRE", true);
        initPresenters();
        observeProviders();
        setupProviderSpinner();
        setupSubmitButton();
    }

    @Override
    public void onResponse( ResponseEvent event) {
        // Only provider replies are handled here; events with any other tag reaching this callback
        // are ignored.
        if ( event.getTag().equals(ProviderPresenter.classTag)){
            if ( event.getData() instanceof ProviderResponse) {
                ProviderResponse response = ( ProviderResponse) event.getData();
                viewModel.setProviders(response.getData().getProviders());
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        initBinding();
    }
}
