/*
 * Screen that lists summary payment history, either for everyone or, when the starting intent
 * carries USER_ID, for one user. initialize sets up data binding and the ParentHistoryViewModel,
 * starts the fetch, then wires the list. The presenter's answer arrives in onResponse and is
 * stored in the view model, and the response observer rebuilds the adapter in parent mode.
 * LiveData hands its latest value to a newly active observer. A reply stored before setUpList
 * registers its observer is therefore still shown.
 */
package com.bravelix.ui.payment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.app.databinding.ActivityPaymentHistoryParentBinding;
import app.presenter.PaymentHistoryParentPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;

import com.bravelix.response.PaymentHistoryParentDataPaymentResponse;
import com.bravelix.response.PaymentHistoryParentResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.util.ArrayList;

public class PaymentHistoryParentActivity extends BaseActivity implements PresenterView {

    private ActivityPaymentHistoryParentBinding binding;
    private PaymentHistoryAdapter adapter;

    //View Model
    private ParentHistoryViewModel viewModel;

    //presenter
    private PaymentHistoryParentPresenter presenter;

    void setUpList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each response replaces the adapter instead of updating it, and no click listener is set
        // on it. The payments list must be an ArrayList at runtime for this cast to succeed.
        viewModel.getResponse().observe(this, response -> {
            adapter = new PaymentHistoryAdapter(this, (ArrayList<PaymentHistoryParentDataPaymentResponse>) response.getData().getPayments(), true);
            binding.recyclerView.setAdapter(adapter);
        });

        // Added once per setUpList call; calling setUpList again would stack another divider and
        // another observer.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    void setUpPresenter() {
        this.presenter = new PaymentHistoryParentPresenter(this, this);
        // A USER_ID extra selects the per-user request. Without it the unfiltered history is
        // fetched.
        if (getIntent().getStringExtra("USER_ID") != null) {
            presenter.fetchPaymentHistoryFiltered(getIntent().getStringExtra("USER_ID"));
        } else {
            presenter.fetchPaymentHistory();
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
        // Without a USER_NAME extra, the balance view keeps the text the layout gives it.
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
        // Only PaymentHistoryParentResponse data tagged by PaymentHistoryParentPresenter reaches
        // the view model. setResponse uses setValue, so this must run on the main thread.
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
        getSupportActionBar().setTitle(R.string.title_history_payment);
    }
}
