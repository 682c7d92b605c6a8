package com.bravelix.ui.payment;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.app.databinding.ActivityPaymentHistoryBinding;
import app.presenter.PaymentHistoryPresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import core.app.util.StringUtils;

import com.bravelix.response.PaymentHistoryDataHistoryResponse;
import com.bravelix.response.PaymentHistoryResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged and searchable transaction history. The page index lives here and in the view model, and
 * the total page count is learnt from the size of each returned page.
 */
public class PaymentHistoryActivity extends BaseActivity implements PresenterView, ItemClickListener {

    private ActivityPaymentHistoryBinding binding;

    //View Model
    private PaymentHistoryViewModel viewModel;

    //presenter
    private PaymentHistoryPresenter presenter;

    /**
     * This is the default request type. initialize replaces it with the "ACTION" extra, which is
     * null when that extra is absent.
     */
    private String action = "history";

    /**
     * Zero-based page index. The prev and next buttons keep it between 0 and the total page count.
     */
    private int pageNumber = 0;
    private PaymentHistoryAdapter adapter;

    private SearchView searchView;

    /**
     * <p>
     *     disable button, used with payment history paging.
     * </p>
     * @param button the button
     */
    private void disableButton(Button button) {
        int buttonDeadTextColor = getResources().getColor(R.color.button_dead_text_color);
        button.setEnabled(false);
        button.setBackgroundColor(buttonDeadTextColor);
    }

    /**
     *<p>
     * enable button, used with payment history paging.
     * </p>
     * @param button the button
     */
    private void enableButton(Button button) {
        int blue = getResources().getColor(R.color.blue);
        button.setEnabled(true);
        button.setBackgroundColor(blue);
    }

    /**
     * <p>
     * Set up the list
     * </p>
     */
    private void setUpList(){
        // Set up once: a later call (on a page change) would add a second observer and divider.
        if (binding.recyclerView.getLayoutManager() != null) {
            return;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Every history update builds a new adapter instead of updating the old one. The click
        // listener is attached afterwards through attachItemClickListener.
        viewModel.getHistory().observe(this, paymentHistoryDataHistoryResponse -> {
            adapter = new PaymentHistoryAdapter(this, (ArrayList<PaymentHistoryDataHistoryResponse>) viewModel.getHistory().getValue());
            binding.recyclerView.setAdapter(adapter);
            attachItemClickListener();
        });

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void observeCurrentPage() {
        // setUpList is called again on every page change and then leaves the list as it is.
        viewModel.getCurrentPage().observe(this, integer -> setUpList());
    }

    private void setUpNextButton() {
        binding.nextButton.setOnClickListener(view -> {
            // Next stops at the total page count. With a total of 3, pressing next on page 3 stays
            // on 3.
            pageNumber = Math.min(pageNumber + 1, viewModel.getTotalPages().getValue());
            viewModel.setCurrentPage(pageNumber);
        });
    }

    private void setUpPrevButton() {
        binding.prevButton.setOnClickListener(view -> {
            // Prev stops at 0.
            pageNumber = Math.max(pageNumber - 1, 0);
            viewModel.setCurrentPage(pageNumber);
        });
    }

    /**
     * <p>
     * Initialize layout binding, set ViewModel and Lifecycle owner.
     * </p>
     */
    private void initialize() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_history);
        viewModel = new ViewModelProvider(this).get(PaymentHistoryViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        try {
            // The request type is read once, here. A missing extra leaves action null and raises
            // no exception.
            action = getIntent().getStringExtra("ACTION");
        } catch (Exception e) {
            Toast.makeText(PaymentHistoryActivity.this, R.string.warning_history_type_setting, Toast.LENGTH_LONG).show();
        }

        setUpList();

        // The presenter must exist before the search observer is registered, because that observer
        // calls it as soon as a search value is delivered.
        this.presenter = new PaymentHistoryPresenter(this, this);
        //observe on search text change and request new data
        viewModel.getSearchText().observe(this, searchQuery -> {
            // Each search change requests fresh data with an empty first argument, the query and
            // the current action.
            this.presenter.fetchRequests("", searchQuery, action);
        });

        setUpPrevButton();
        setUpNextButton();
        observeCurrentPage();
        observePagination();
        observeFilteredList();
        setUpSearchClose();
    }

    void observePagination() {
        // On page 0 only prev is disabled. On the last page only next is disabled. Any page in
        // between enables both.
        viewModel.getCurrentPage().observe(this, integer -> {
            Button button;
            if (integer == 0) {
                button = binding.prevButton;
            } else if (integer.equals(viewModel.getTotalPages().getValue())) {
                enableButton(binding.prevButton);
                button = binding.nextButton;
            } else {
                enableButton(binding.prevButton);
                enableButton(binding.nextButton);
                return;
            }
            disableButton(button);
        });

        // A change in the total re-checks only the next button. Prev is left to the page observer.
        viewModel.getTotalPages().observe(this, integer -> {
            if (integer.equals(viewModel.getCurrentPage().getValue())) {
                disableButton(binding.nextButton);
            } else {
                enableButton(binding.nextButton);
            }
        });
    }

    void setUpSearchClose() {
        binding.searchCloseButton.setOnClickListener(view -> searchView.setIconified(true));
    }

    void attachItemClickListener() {
        // Holders read the listener when they are created, so it is set right after each new
        // adapter is attached.
        adapter.setListener(this);
    }

    void observeFilteredList() {
        viewModel.getFilteredHistory().observe(this, paymentHistoryDataHistoryResponses -> {
            adapter = new PaymentHistoryAdapter(this, (ArrayList<PaymentHistoryDataHistoryResponse>) viewModel.getFilteredHistory().getValue());
            binding.recyclerView.setAdapter(adapter);
            attachItemClickListener();
        });
    }

    /**
     * Item click listener
     *
     * @param view     Clicked view
     * @param position Position of clicked view
     */
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the filtered list when a filter type is set, otherwise the full
        // history. The adapter must be showing the same list, or the wrong item opens.
        PaymentHistoryDataHistoryResponse clickedItem = StringUtils.isBlank(viewModel.getFilterType().getValue()) ?
                viewModel.getHistory().getValue().get(position) :
                viewModel.getFilteredHistory().getValue().get(position);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.popup_item_history, null);
        TextView number = v.findViewById(R.id.tv_history_item_number);
        TextView amount = v.findViewById(R.id.tv_history_item_amount);
        TextView cost = v.findViewById(R.id.tv_history_item_cost);
        TextView balance = v.findViewById(R.id.tv_history_item_balance);
        TextView trxId = v.findViewById(R.id.tv_history_item_trxid);
        TextView status = v.findViewById(R.id.tv_history_item_status);
        TextView time = v.findViewById(R.id.tv_history_item_date);
        ImageView image = v.findViewById(R.id.iv_history_item_image);
        TextView sender = v.findViewById(R.id.tv_history_item_sender);

        // line1 is expected as "AMOUNT: 50 - COST: 49.5 - BAL: 100". Splitting on "-" and dropping
        // the labels and all whitespace gives "50", "49.5" and "100". At least two dashes are
        // needed for the three parts; with fewer the three fields stay empty.
        if (clickedItem.getLine1().split("-").length >= 3){
            String[] splitLine = clickedItem.getLine1().split("-");
            String amt = splitLine[0];
            String cst = splitLine[1];
            String bal = splitLine[2];
            String newAmt = amt.replace("AMOUNT:",""); newAmt = newAmt.replaceAll("\\s","");
            String newCost = cst.replace("COST:",""); newCost = newCost.replaceAll("\\s","");
            String newBal = bal.replace("BAL:",""); newBal = newBal.replaceAll("\\s","");
            amount.setText(newAmt);
            cost.setText(newCost);
            balance.setText(newBal);
        }
        if (clickedItem.getLine2().length() >= 0){
            // All whitespace is removed, including inner spaces, so "TrxID: AB 12" becomes "AB12".
            String newtrx = clickedItem.getLine2().replace("TrxID:",""); newtrx = newtrx.replaceAll("\\s","");
            trxId.setText(newtrx);
        }
        if (clickedItem.getLine3().length() >= 0){
            // The label has a space before the colon. "Sender : 017" becomes "017".
            String newSend = clickedItem.getLine3().replace("Sender :",""); newSend = newSend.replaceAll("\\s","");
            sender.setText(newSend);
        }
        number.setText(clickedItem.getNumber());
        status.setText(clickedItem.getStatus());
        // Status colours match the list rows: SUCCESS is green, CANCELLED or CANCEL is orange,
        // WAITING is red, and anything else is blue. Matching is case-insensitive.
        if (StringUtils.equalsIgnoreCase(clickedItem.getStatus(), "SUCCESS")) {
            status.setTextColor(getResources().getColor(R.color.green));
        } else if (StringUtils.equalsIgnoreCase(clickedItem.getStatus(), "CANCELLED") || StringUtils.equalsIgnoreCase(clickedItem.getStatus(), "CANCEL")) {
            status.setTextColor(getResources().getColor(R.color.orange));
        } else if (StringUtils.equalsIgnoreCase(clickedItem.getStatus(), "WAITING")) {
            status.setTextColor(getResources().getColor(R.color.red));
        } else {
            status.setTextColor(getResources().getColor(R.color.blue));
        }
        time.setText(clickedItem.getShowDate());

        // The service name is used as the drawable name as it stands. Unlike the adapter, there is
        // no dash-to-underscore change and no fallback icon.
        image.setImageResource(getResources().getIdentifier(clickedItem.getService(), "drawable", getPackageName()));

        dialog.setView(v);
        dialog.setTitle(R.string.history_details);
        dialog.setCancelable(true);
        dialog.setPositiveButton(R.string.action_dialog_ok, null);

        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * this method is called whenever there is a service response.
     *
     * @param responseEvent event
     */
    @Override
    public void onResponse(ResponseEvent responseEvent) {
        if (responseEvent.getType().equals(PaymentHistoryPresenter.classTag)) {
            if (responseEvent.getData() instanceof PaymentHistoryResponse) {
                PaymentHistoryResponse response = (PaymentHistoryResponse) responseEvent.getData();
                List<PaymentHistoryDataHistoryResponse> items = response.getData().getHistory();
                // A page size of 10 is assumed. If page 2 returns 7 items, the total becomes 2. If
                // it returns 10, the total becomes 3, one past this page. A last page of exactly 10
                // therefore still allows next, and the next page is the one that fixes the total.
                if (items.size() < 10) { //if last page size is less than the actual page size
                    viewModel.setTotalPages(pageNumber);
                } else { // not last page. we assume this is not the last
                    viewModel.setTotalPages(pageNumber + 1);
                }
                viewModel.setHistory(items);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        getSupportActionBar().setTitle(R.string.title_history);
    }

    /**
     * This is for search menu.
     *
     * @param menu menu
     * @return res
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_history, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // setUpSearchClose's button uses this field, which is set only once the options menu has
        // been created.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // The phone keypad is used because the history is searched by number.
        searchView.setInputType(InputType.TYPE_CLASS_PHONE);
        searchView.setIconifiedByDefault(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Typing and submitting both filter through the view model. Returning true marks
                // the event as handled.
                viewModel.search(query);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.search(query);

                return true;
            }
        });

        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new intent. action was read in initialize and is not read
        // again here.
        setIntent(intent);
    }
}
