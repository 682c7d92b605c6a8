/*
 * Shows the reseller list and routes each row action to the rates, payment, payment history or
 * edit screens. A ResellerListPresenter fetch answers through onResponse, which puts the list into
 * ResellerViewModel. The view model's observer then binds a fresh ResellerAdapter to the
 * RecyclerView, and the search menu filters that adapter. Permission maps come in from the
 * launching intent and are passed on to the add and edit screens. Every screen that may change
 * data is started with request code 1092, so when it returns the list is fetched again.
 */
package com.bravelix.ui.reseller;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.databinding.ActivityResellerBinding;
import app.presenter.PresenterView;
import app.core.presenter.ResellerListPresenter;
import app.presenter.ResponseEvent;
import app.core.util.ResponseUtils;

import com.bravelix.response.DashboardDataServiceResponse;
import com.bravelix.response.ResellerDataResponse;
import com.bravelix.response.ResellerResponse;
import com.bravelix.ui.BaseActivity;
import com.bravelix.ui.payment.PaymentHistoryParentActivity;
import com.bravelix.ui.rates.RatesActivity;
import com.nflexi24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResellerActivity extends BaseActivity implements PresenterView, ResellerItemListener {

    private ActivityResellerBinding binding;
    private ResellerViewModel viewModel;
    private ResellerListPresenter presenter;
    private ResellerAdapter adapter;
    private SearchView searchView;
    /**
     * Permission title to id map read from the launching intent in loadPermissions and forwarded
     * to ResellerAddActivity as the set of offered checkboxes.
     */
    private Map<String, Integer> permissions = new HashMap<>();
    /**
     * Rebuilt for each edit action; it marks which offered permission titles the selected reseller
     * already has.
     */
    private Map<String, Integer> checkedPermissions = new HashMap<>();

    @Override
    public void onResponse(ResponseEvent event) {
        // Only results tagged by the reseller list presenter that carry a ResellerResponse update
        // the list; other events are ignored.
        if(ResponseUtils.isEqual(event.getTag(), ResellerListPresenter.TAG)){
            if(event.getResult() instanceof ResellerResponse){
                ResellerResponse response = (ResellerResponse) event.getResult();
                viewModel.setResellers(response.getData());
            }
        }
    }

    /**
     * Binding and view model must exist before setupRecyclerView observes the list and before any
     * presenter response can call setResellers.
     */
    void initViews(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reseller);
        viewModel = new ViewModelProvider(this).get(ResellerViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        getSupportActionBar().setTitle("Reseller");
        setupRecyclerView();
        loadResellers();
        loadPermissions();
        setupAddButton();
    }

    void setupRecyclerView(){
        binding.resellerList.setLayoutManager(new LinearLayoutManager(this));
        binding.resellerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Every emitted list gets a brand new adapter, so a search filter applied to the old
        // adapter is dropped after each reload.
        viewModel.getResellers().observe(this, resellers -> {
            adapter = new ResellerAdapter(this,
                    (ArrayList<ResellerDataResponse>) resellers,
                    this);
            binding.resellerList.setAdapter(adapter);
        });
    }

    void setupAddButton(){
        binding.addButton.setOnClickListener(view -> {
            Intent addResellerIntent = new Intent(this, ResellerAddActivity.class);
            addResellerIntent.putExtra("permissions", (HashMap<String, Integer>) permissions);
            // 1092 is the shared request code that onActivityResult treats as "reload the list".
            startActivityForResult(addResellerIntent, 1092);
        });
    }

    void loadPermissions(){
        this.permissions.clear();
        // The field is replaced by the intent's map, not merged into, so the add button and edit
        // action always forward exactly what the launcher passed.
        this.permissions = (HashMap<String, Integer>) getIntent().getSerializableExtra("permissions");
    }

    void loadResellers(){
        // A new presenter is built on each load, including every reload after a returning child
        // screen.
        presenter = new ResellerListPresenter(this, this);
        presenter.fetchResellers();
    }

    void openRates(ResellerDataResponse reseller){
        Intent ratesIntent = new Intent(this, RatesActivity.class);
        try {
            ratesIntent.putExtra("USER_ID", reseller.getId());
        } catch (Exception ignored){}
        startActivity(ratesIntent);
    }

    void openAddPayment(ResellerDataResponse reseller){
        Intent addPaymentIntent = new Intent(this, ResellerAddReturnPaymentActivity.class);
        try {
            addPaymentIntent.putExtra("USER_ID", reseller.getId());
            addPaymentIntent.putExtra("USER_NAME", reseller.getUsername());
        } catch (Exception ignored){}
        startActivityForResult(addPaymentIntent, 1092);
    }

    void openPaymentHistory(ResellerDataResponse reseller){
        Intent paymentHistory  = new Intent(this, PaymentHistoryParentActivity.class);
        try {
            paymentHistory.putExtra("USER_ID", reseller.getId());
            paymentHistory.putExtra("USER_NAME", reseller.getUsername());
        } catch (Exception ignored){}
        startActivity(paymentHistory);
    }

    void openEditReseller(ResellerDataResponse reseller){
        Intent openEditIntent = new Intent(this, ResellerAddActivity.class);
        // Reset per click so marks from a previously edited reseller do not carry over.
        checkedPermissions = new HashMap<>();
        try {
            openEditIntent.putExtra("USER_DET", reseller);
            for (DashboardDataServiceResponse serviceResponse : reseller.getServices()){
                // Example: with permissions {"A": 3, "B": 7}, a reseller whose services are titled
                // "A" and "C" gives {"A": 1, "C": 0}. "B" is absent and so stays unchecked in the
                // edit form.
                checkedPermissions.put(serviceResponse.getTitle(), this.permissions.containsKey(serviceResponse.getTitle()) ? 1 : 0);
            }
            openEditIntent.putExtra("permissions", (HashMap<String, Integer>) this.permissions);
            openEditIntent.putExtra("check", (HashMap<String, Integer>) this.checkedPermissions);
        }catch (Exception ignored){}
        startActivityForResult(openEditIntent, 1092);
    }

    @Override
    public void onItemAction(View view, ResellerDataResponse reseller, int type) {
        // type is the id of the tapped row button, which ResellerAdapter passes through unchanged;
        // an unknown id does nothing.
        if(type == R.id.ib_reseller_rates)
            openRates(reseller);
        else if(type == R.id.ib_reseller_add_payment)
            openAddPayment(reseller);
        else if(type == R.id.ib_reseller_edit)
            openEditReseller(reseller);
        else  if(type == R.id.ib_reseller_history)
            openPaymentHistory(reseller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. A child finishing with 1092 (saved) or 1093 (back
        // pressed) both trigger a fresh fetch.
        if(requestCode == 1092){
            loadResellers();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_history, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        //Listen for query search changes
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke as well as on submit, so the list narrows
                // while typing.
                adapter.getFilter().filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return true;
            }
        });
        return true;
    }
}
