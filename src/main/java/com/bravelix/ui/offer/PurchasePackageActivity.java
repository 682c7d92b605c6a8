/*
 * Runs a three-step purchase screen: pick an operator, pick one of its offers, then confirm a
 * recharge with a PIN. Three presenters fetch operators, fetch offers and send the recharge. Each
 * reports back through onResponse, which writes the result into PurchaseViewModel. Observers on
 * the view model's lists rebuild the adapters whenever a new list arrives. Adapter clicks move
 * selectedTab from 0 to 1 and then to 2. A response of "VALID" resets the form to tab 0, and the
 * contact picker fills the phone number through onActivityResult.
 */
package com.bravelix.ui.offer;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.presenter.OfferPresenter;
import app.presenter.OperatorPresenter;
import app.presenter.PresenterView;
import app.presenter.RechargePresenter;
import app.presenter.ResponseEvent;

import app.databinding.ActivityPurchasePackageBinding;
import app.util.StringUtils;
import app.util.ValidationUtils;

import com.bravelix.response.OfferDataOfferResponse;
import com.bravelix.response.OfferResponse;
import com.bravelix.response.OperatorDataOperatorResponse;
import com.bravelix.response.OperatorResponse;
import com.bravelix.response.SendResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.util.ArrayList;

public class PurchasePackageActivity extends BaseActivity implements PresenterView, OperatorClickListener, OfferClickListener {
    private ActivityPurchasePackageBinding binding;
    private OperatorPresenter operatorPresenter;
    private OperatorAdapter operatorAdapter;
    private OfferAdapter offerAdapter;
    private OfferPresenter offerPresenter;
    private RechargePresenter rechargePresenter;
    private PurchaseViewModel viewModel;


    /**
     * The offers come back asynchronously through onResponse under OfferPresenter's tag, not as a
     * return value.
     */
    void loadOffers(String operatorId) {
        offerPresenter.fetchOfferDetails(operatorId);
    }

    /**
     * The operator request starts at once. Its result reaches onResponse and then the operators
     * observer registered in observeOperators.
     */
    void initOperatorPresenter() {
        operatorPresenter = new OperatorPresenter(this, this);
        operatorPresenter.fetchOperators();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    void setupFirstTabButton() {
        // Tab 0 is the operator list; this button returns to it from either later step.
        binding.firstTabButton.setOnClickListener(v -> viewModel.setSelectedTab(0));
    }

    void setupContactButton() {
        binding.contactButton.setOnClickListener(view -> pickContact());
    }

    /**
     * Checking the prepaid button at startup matches the view model's default service type of "1".
     */
    void selectPrepaidServiceType() {
        binding.serviceTypeGroup.check(R.id.rb_prepaid_offer);
    }

    void setupOfferGrid() {
        // Offers are laid out in two columns, while operators use three columns in
        // setupOperatorGrid.
        binding.offerList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * offerPresenter has to exist before loadOffers runs. initViews creates it before any operator
     * row can be tapped.
     */
    void initOfferPresenter() {
        offerPresenter = new OfferPresenter(this, this);
    }

    void setupOperatorGrid() {
        binding.operatorList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * On each tap, validateInput runs first. If it passes, a PIN dialog is built showing the
     * payment type label, the typed number and the offer amount from the view model. The recharge
     * result comes back through onResponse under RechargePresenter's tag.
     */
    void initRechargeButton() {
        rechargePresenter = new RechargePresenter(this, this);
        binding.rechargeButton.setOnClickListener(view -> {
            if (!validateInput()) {
                return;
            }

            // A one-element array lets the OK-button lambda store the PIN, because a captured
            // local variable must be effectively final.
            final String[] pin = {""};
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View layout = getLayoutInflater().inflate(R.layout.popup_pin, null);
            dialog.setView(layout);
            dialog.setTitle(R.string.pin_verification);
            dialog.setCancelable(true);
            TextView type = layout.findViewById(R.id.tv_popup_type);
            TextView number = layout.findViewById(R.id.tv_popup_number);
            TextView amount = layout.findViewById(R.id.tv_popup_amount);
            type.setText(viewModel.getPaymentTypeLabel().getValue());
            number.setText(binding.phoneInput.getText().toString());
            amount.setText(viewModel.getAmountText().getValue());
            dialog.setPositiveButton(R.string.action_dialog_ok, (dialogInterface, i) -> {
                pin[0] = ((EditText) layout.findViewById(R.id.et_popup_enter_pin)).getText().toString();
                // The recharge is sent only when a PIN was typed. It carries the typed number, the
                // selected offer's amount, the current service type code and the operator name. An
                // empty PIN shows a toast instead, and the dialog closes either way.
                if (StringUtils.isNotEmpty(pin[0]))
                    rechargePresenter.sendRecharge("flexiload", binding.phoneInput.getText().toString(),
                            viewModel.getAmountText().getValue(), viewModel.getServiceType(), "",
                            viewModel.getOperatorName().getValue(), pin[0]);
                else
                    Toast.makeText(this, R.string.enter_a_pin, Toast.LENGTH_SHORT).show();
            });
            dialog.create().show();
        });
    }

    void initViews() {
        // Giving the binding the view model and this activity as lifecycle owner lets the layout's
        // expressions follow the view model's LiveData values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_package);
        viewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        getSupportActionBar().setTitle(R.string.title_purchase_package);
        // Both observers are in place before the operator request starts. LiveData would also
        // replay the latest value to a late observer.
        observeOperators();
        observeOffers();
        initOperatorPresenter();
        initOfferPresenter();
        initRechargeButton();
        setupContactButton();
        selectPrepaidServiceType();
        setupOperatorGrid();
        setupOfferGrid();
        setupFirstTabButton();
    }

    @Override
    public void onOfferClick(View view, int position) {
        // The position indexes the view model's current offers list. This is the same list the
        // current OfferAdapter was built from, since each new list also replaces the adapter.
        if (viewModel.getOffers().getValue() != null) {
            OfferDataOfferResponse offerResponse = viewModel.getOffers().getValue().get(position);
            if (offerResponse != null) {
                viewModel.setSelectedOffer(offerResponse);
                // Tab 2 makes thirdTabVisible true. amountText and titleText now follow the offer
                // just stored.
                viewModel.setSelectedTab(2);
            }
        }
    }

    void pickContact() {
        final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // 7890 is the request code that onActivityResult checks to recognize this picker's result.
        startActivityForResult(intent, 7890);
        intent.setDataAndType(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
    }

    void observeOffers() {
        // Each new list builds a fresh adapter instead of notifying the old one. The cast requires
        // the stored list to be an ArrayList; any other List type throws ClassCastException here.
        viewModel.getOffers().observe(this, offers -> {
            offerAdapter = new OfferAdapter(this, (ArrayList<OfferDataOfferResponse>) offers);
            offerAdapter.setListener(this);
            binding.offerList.setAdapter(offerAdapter);
        });
    }

    @Override
    public void onResponse(ResponseEvent responseEvent) {
        // Events are routed by the sending presenter's tag. Data of any other type under a
        // matching tag is ignored.
        if (responseEvent.getTag().equals(OperatorPresenter.classTag)) {
            if (responseEvent.getData() instanceof OperatorResponse) {
                OperatorResponse response = (OperatorResponse) responseEvent.getData();
                viewModel.setOperators(response.getData().getOperators());
            }
        } else if (responseEvent.getTag().equals(OfferPresenter.classTag)) {
            if (responseEvent.getData() instanceof OfferResponse) {
                OfferResponse response = (OfferResponse) responseEvent.getData();
                viewModel.setOffers(response.getData().getOffers());
            }
        } else if (responseEvent.getTag().equals(RechargePresenter.classTag)) {
            if (responseEvent.getData() instanceof SendResponse) {
                SendResponse response = (SendResponse) responseEvent.getData();
                // Only a response that StringUtils.isSameText matches to "VALID" resets the form.
                // The reset goes back to tab 0, clears the number, sets service type "1" and drops
                // the selected offer. Any other response leaves the form as it was.
                if (response.getResponse() != null && StringUtils.isSameText(response.getResponse(), "VALID")) {
                    viewModel.setSelectedTab(0);
                    viewModel.setPhoneNumber("");
                    viewModel.setServiceType("1");
                    viewModel.setSelectedOffer(null);
                }
            }
        }
    }

    void observeOperators() {
        // Same rebuild-on-change pattern as observeOffers, but the list goes to the adapter
        // without a cast.
        viewModel.getOperators().observe(this, operators -> {
            operatorAdapter = new OperatorAdapter(this, operators);
            operatorAdapter.setListener(this);
            binding.operatorList.setAdapter(operatorAdapter);
        });
    }

    @Override
    public void onOperatorClick(View view, int position, boolean isTelcoOperator) {
        if (viewModel.getOperators().getValue() != null) {
            OperatorDataOperatorResponse operator = viewModel.getOperators().getValue().get(position);
            if (operator != null) {
                // Tab 1 is the offer step. The stored operator name also drives operatorMatched,
                // and loadOffers requests that operator's offers by its id.
                viewModel.setSelectedTab(1);
                viewModel.setOperatorName(operator.getName());
                loadOffers(operator.getId());
            }
        }
    }

    /**
     * Returns true only when the normalized phone text and the normalized service type are both
     * non-empty. Otherwise it shows a toast for the first empty field and returns false.
     */
    boolean validateInput() {
        if (ValidationUtils.isEmpty(StringUtils.normalize(binding.phoneInput.getText().toString())))
            Toast.makeText(this, R.string.please_enter_number, Toast.LENGTH_SHORT).show();
        else if (ValidationUtils.isEmpty(StringUtils.normalize(viewModel.getServiceType())))
            Toast.makeText(this, R.string.please_select_type, Toast.LENGTH_SHORT).show();
        else return true;
        // Reached only after one of the two toast branches.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any exception while reading the result ends in the toast below. This covers null data,
        // where data.getData() throws NullPointerException, a null cursor and an empty result.
        if (requestCode == 7890) {
            try {
                Uri result = data.getData();
                // try-with-resources closes the cursor even when reading the number throws.
                try (Cursor cursor = getContentResolver().query(result,
                        null, null, null, null)) {
                    cursor.moveToFirst();
                    // "data1" is the contacts column that holds the phone number for rows from the
                    // Phone content URI.
                    String number = cursor.getString(cursor.getColumnIndex("data1"));
                    viewModel.setPhoneNumber(number);
                }
            } catch (Exception e) {
                Toast.makeText(this, "Contact picking failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
