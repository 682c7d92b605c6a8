/*
 * Paged list of past bill payments, driven by the view model's page number. The page label
 * triggers a history fetch through PaymentHistoryPresenter, and the reply is stored in the view
 * model. The history LiveData then rebuilds the recycler adapter. Prev and Next step the page
 * between 0 and the page count, while observers on the page number and page count enable or grey
 * out each button.
 */
package com.bravelix.ui.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.presenter.PaymentHistoryPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.core.databinding.BillPayHistoryBinding;

import com.bravelix.response.PaymentHistoryDataHistoryResponse;
import com.bravelix.response.PaymentHistoryResponse;
import com.bravelix.ui.BaseActivity;
import com.bravelix.ui.payment.PaymentHistoryAdapter;
import com.nflexi24.R;

import java.util.ArrayList;
import java.util.List;

public class BillPayHistoryActivity extends BaseActivity implements PresenterView {
    private BillPayHistoryBinding binding;
    private BillPayHistoryViewModel viewModel;
    private PaymentHistoryPresenter presenter;
    private PaymentHistoryAdapter adapter;
    /**
     * Copy of the page number kept by the click handlers, clamped to the range 0 to pageCount.
     */
    private int currentPage = 0;

    private void disableButton(Button btn){
        int disabledColor = getResources().getColor(R.color.button_dead_text_color);
        btn.setEnabled(false);
        btn.setBackgroundColor(disabledColor);
    }

    private void enableButton(Button btn){
        int enableColor = getResources().getColor(R.color.blue);
        btn.setEnabled(true);
        btn.setBackgroundColor(enableColor);
    }

    private void setupRecycler(){
        // Set up once: a later call (on a page change) would add a second observer and divider.
        if(binding.recyclerView.getLayoutManager() != null){
            return;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.getHistoryItems().observe(this, (List<PaymentHistoryDataHistoryResponse> items) -> {
            // Builds a new adapter from the current list on each update instead of notifying the
            // existing one.
            adapter = new PaymentHistoryAdapter(this, (ArrayList<PaymentHistoryDataHistoryResponse>) viewModel.getHistoryItems().getValue());
            binding.recyclerView.setAdapter(adapter);
        });

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this,  DividerItemDecoration.VERTICAL));
    }

    private void observePageNumber(){
        viewModel.getPageNumber().observe(this, (Integer pn) -> {
            setupRecycler();
        });
    }

    private void setupNextButton(){
        binding.btnNext.setOnClickListener((View v) -> {
            // With the starting page count of 1, presses go from 0 to 1 and then stay at 1.
            currentPage = (Math.min(currentPage + 1, viewModel.getPageCount().getValue()));
            viewModel.setPageNumber(currentPage);
        });
    }

    private void setupPrevButton(){
        binding.btnPrev.setOnClickListener((View v) -> {
            // Prev never goes below page 0, so pressing it on the first page sets the same value
            // again.
            currentPage = (Math.max(currentPage - 1, 0));
            viewModel.setPageNumber(currentPage);
        });
    }

    void updatePageButtons(){
        // Observe when page number change
        viewModel.getPageNumber().observe(this, (Integer pn) -> {
            if(pn == 0){
                disableButton(binding.btnPrev);
                enableButton(binding.btnNext);
            }
            else{
                if(pn.equals(viewModel.getPageCount().getValue())){
                    disableButton(binding.btnNext);
                    enableButton(binding.btnPrev);
                }
                else{
                    enableButton(binding.btnPrev);
                    enableButton(binding.btnNext);
                }
            }

        });

        // Observe when page count change
        viewModel.getPageCount().observe(this, (Integer pc) -> {

            // Applies the same rules when the count changes, so the buttons follow a new page
            // count even without a page change.
            if(pc.equals(viewModel.getPageNumber().getValue())){
                disableButton(binding.btnNext);
                enableButton(binding.btnPrev);
            }
            else{
                enableButton(binding.btnNext);
                if(viewModel.getPageNumber().getValue() == 0){
                    disableButton(binding.btnPrev);
                }
                else{
                    enableButton(binding.btnPrev);
                }
            }
        });
    }

    void initPresenter(){
        presenter = new PaymentHistoryPresenter( this,  this);
    }

    void initView(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_pay_history);
        viewModel = new ViewModelProvider(this).get(BillPayHistoryViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Registered before initPresenter, but LiveData delivers the first label ("0") only once
        // the activity is started, by which time the presenter exists. Each later page change
        // triggers a new fetch.
        viewModel.getPageLabel().observe(this, (String pageLabel) -> {
            presenter.fetchPaymentHistory("", pageLabel, "history", "billpay");
        });

        initPresenter();
        setupRecycler();
        setupPrevButton();
        setupNextButton();
        updatePageButtons();
        // observePageNumber calls setupRecycler on every page change, which returns early after
        // the first setup.
        observePageNumber();

    }

    @Override
    public void onResponse( ResponseEvent event) {
        if ( event.getTag().equals(PaymentHistoryPresenter.classTag)){
            if ( event.getData() instanceof PaymentHistoryResponse) {
                PaymentHistoryResponse response = ( PaymentHistoryResponse) event.getData();
                // Replacing the history triggers the observer in setupRecycler, which swaps in a
                // new adapter.
                viewModel.setHistory(response.getData().getHistory());
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        initView();
        getSupportActionBar().setTitle(R.string.title_history_billpay);
    }


    @Override
    public void onNewIntent( Intent intent) {
        super.onNewIntent( intent);
        // Only replaces the stored intent; nothing here fetches again.
        setIntent( intent);
    }
}
