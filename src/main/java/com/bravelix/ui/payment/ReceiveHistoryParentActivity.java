/*
 * Screen that lists received payments as summary rows, sharing its layout, view model and adapter
 * mode with the payment history parent screen. initialize binds the view, starts the fetch through
 * PaymentReceivePresenter, registers the list observer and shows the optional user name.
 * onResponse stores the reply in ParentHistoryViewModel, and the response observer then swaps in a
 * new parent-mode adapter. The LiveData keeps the latest reply, so starting the fetch before
 * observing does not drop it.
 */
package com.bravelix.ui.payment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.app.databinding.ActivityPaymentHistoryParentBinding;
import app.presenter.PaymentHistoryParentPresenter;
import app.presenter.PaymentReceivePresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;

import com.bravelix.response.PaymentHistoryParentDataPaymentResponse;
import com.bravelix.response.PaymentHistoryParentResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.util.ArrayList;

public class ReceiveHistoryParentActivity extends BaseActivity implements PresenterView {

    private ActivityPaymentHistoryParentBinding binding;
    private PaymentHistoryAdapter adapter;

    //View Model
    private ParentHistoryViewModel viewModel;

    //presenter
    private PaymentReceivePresenter presenter;

    void setUpList() {
        // Runs once from initialize. Another call would register a second observer and add a
        // second divider.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        viewModel.getResponse().observe(this, response -> {
            // A new parent-mode adapter is built for every response, with no click listener
            // attached. getPayments must hold an ArrayList for the cast.
            adapter = new PaymentHistoryAdapter(this, (ArrayList<PaymentHistoryParentDataPaymentResponse>) response.getData().getPayments(), true);
            binding.recyclerView.setAdapter(adapter);
        });

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    void setUpPresenter() {
        this.presenter = new PaymentReceivePresenter(this, this);
        // With a USER_ID extra only that user's received payments are requested; without it all
        // received payments are.
        if (getIntent().getStringExtra("USER_ID") != null) {
            presenter.fetchReceivedPaymentsFiltered(getIntent().getStringExtra("USER_ID"));
        } else {
            presenter.fetchReceivedPayments();
        }
    }

    /**
     * <p>
     * Initialize layout binding, set ViewModel and Lifecycle owner.
     * </p>
     */
    void initialize() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_history_parent);
        viewModel = new ViewModelProvider(this).get(ParentHistoryViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        setUpPresenter();
        this.setUpList();
        showBalance();
    }

    void showBalance(){
        // The balance text changes only when a USER_NAME extra is present.
        if (getIntent().getStringExtra("USER_NAME") != null) {
            String balanceText = "Balance of username - " + getIntent().getStringExtra("USER_NAME");
            binding.balanceView.setText(balanceText);
        }
    }

    /**
     * this method is called whenever there is a service response.
     *
     * @param responseEvent event
     */
    @Override
    public void onResponse(ResponseEvent responseEvent) {
        // Accepts only events tagged with PaymentHistoryParentPresenter.classTag that carry
        // PaymentHistoryParentResponse data; anything else is ignored. setValue in the view model
        // requires the main thread.
        if (responseEvent.getType().equals(PaymentHistoryParentPresenter.classTag)) {
            if (responseEvent.getData() instanceof PaymentHistoryParentResponse) {
                PaymentHistoryParentResponse response = (PaymentHistoryParentResponse) responseEvent.getData();
                viewModel.setResponse(response);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        getSupportActionBar().setTitle(R.string.title_history_receive);
    }
}
