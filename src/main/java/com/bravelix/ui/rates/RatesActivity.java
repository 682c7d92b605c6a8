/*
 * Lists a reseller's rates and lets the user edit one rate or sync them all, through three
 * presenters that all report back to onResponse. initViews wires the list to the shared rates
 * field, creates the presenters and starts the first fetch. A rates reply clears and refills that
 * same list before notifying the adapter. A tap opens a dialog prefilled from the rate; OK parses
 * the inputs and sends the update, and the reply dialog for that update reloads the list, while a
 * sync reply reloads it directly.
 */
package com.bravelix.ui.rates;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.PresenterView;
import app.presenter.RateEditPresenter;
import app.presenter.RatesPresenter;
import app.presenter.RatesSyncPresenter;
import app.presenter.ResponseEvent;
import app.util.StringUtils;

import com.bravelix.response.RatesDataResponse;
import com.bravelix.response.RatesResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.util.ArrayList;

/**
 * Rates of the reseller whose id comes in the "USER_ID" extra (a String). A tap on a rate opens an
 * edit dialog; the sync button copies the user's own rates onto the reseller. The list is fetched
 * again after an edit's OK and after a sync.
 */
public class RatesActivity extends BaseActivity implements PresenterView, RatesAdapter.OnRateClickListener {

    private String userId;
    /**
     * This same list object is handed to RatesAdapter, so it is only cleared and refilled, never
     * replaced.
     */
    private final ArrayList<RatesDataResponse> rates = new ArrayList<>();
    private RatesAdapter adapter;

    private RatesPresenter ratesPresenter;
    private RateEditPresenter rateEditPresenter;
    private RatesSyncPresenter ratesSyncPresenter;

    void initViews() {
        setContentView(R.layout.activity_rates);
        getSupportActionBar().setTitle(R.string.rates_title);
        // Every fetch, edit and sync sends this id. getStringExtra gives null when the extra is
        // absent.
        userId = getIntent().getStringExtra("USER_ID");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new RatesAdapter(this, rates, this);
        recyclerView.setAdapter(adapter);

        ratesPresenter = new RatesPresenter(this, this);
        rateEditPresenter = new RateEditPresenter(this, this);
        ratesSyncPresenter = new RatesSyncPresenter(this, this);

        findViewById(R.id.btn_sync).setOnClickListener(view -> ratesSyncPresenter.syncRates(userId));
        // The first fetch runs only after the adapter and presenters exist, since its reply is
        // handled in onResponse and fills the adapter's list.
        loadRates();
    }

    void loadRates() {
        ratesPresenter.fetchRates(userId);
    }

    @Override
    public void onRateClick(RatesDataResponse rate) {
        // Inflated with no parent, because AlertDialog supplies the container through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_edit, null);
        EditText rateInput = view.findViewById(R.id.et_rate);
        EditText chargeInput = view.findViewById(R.id.et_charge);
        EditText commisionInput = view.findViewById(R.id.et_commision);
        CheckBox enableBox = view.findViewById(R.id.cb_enable);
        rateInput.setText(rate.getRate());
        chargeInput.setText(rate.getCharge());
        commisionInput.setText(rate.getCommission());
        // Only the value "1" checks the box.
        enableBox.setChecked(StringUtils.equals(rate.getEnable(), "1"));

        // The dialog keeps references to the prefilled inputs, and OK reads them as they stand at
        // that moment.
        new AlertDialog.Builder(this)
                .setTitle(R.string.rates_edit_title)
                .setView(view)
                .setPositiveButton(R.string.action_dialog_ok, (dialog, which) ->
                        submitRate(rate, rateInput, chargeInput, commisionInput, enableBox))
                .setNegativeButton(R.string.rates_cancel, null)
                .show();
    }

    void submitRate(RatesDataResponse rate, EditText rateInput, EditText chargeInput,
                    EditText commisionInput, CheckBox enableBox) {
        Integer rateId;
        Double rateValue;
        Double chargeValue;
        Double commisionValue;
        try {
            // All four values must parse before anything is sent. An id of "7" and an input of "
            // 2.5 " pass, while an empty field or "abc" throws, shows the amount warning and sends
            // nothing.
            rateId = Integer.valueOf(rate.getId());
            rateValue = Double.valueOf(rateInput.getText().toString().trim());
            chargeValue = Double.valueOf(chargeInput.getText().toString().trim());
            commisionValue = Double.valueOf(commisionInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.warning_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        // updateRate's arguments go out in order as reseller_id, rate_id, rate, charge, commision
        // and enable; OK on its reply dialog reloads the list.
        rateEditPresenter.updateRate(userId, rateId, rateValue, chargeValue, commisionValue,
                enableBox.isChecked() ? 1 : 0, (dialog, which) -> loadRates());
    }

    @Override
    public void onResponse(ResponseEvent event) {
        // Replies are told apart by tag. Data under the rates tag that is not a RatesResponse is
        // ignored, and a null data list empties the screen instead of keeping the old rows.
        if (RatesPresenter.classTag.equals(event.getTag())) {
            if (event.getData() instanceof RatesResponse) {
                rates.clear();
                if (((RatesResponse) event.getData()).getData() != null) {
                    rates.addAll(((RatesResponse) event.getData()).getData());
                }
                adapter.notifyDataSetChanged();
            }
        } else if (RatesSyncPresenter.classTag.equals(event.getTag())) {
            // A sync reply reloads whatever it contains, so the list then shows the rates after
            // the copy.
            loadRates();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup, including the first fetch, runs each time the activity is created.
        initViews();
    }

}
