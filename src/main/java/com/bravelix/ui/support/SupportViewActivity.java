/*
 * Shows one support request's conversation and sends replies to it. setupViews reads the request
 * id from the launching intent into SupportViewViewModel and creates a loading presenter and a
 * replying presenter. It then registers a callback on the view model's log list, observes the id
 * and wires the send button. Observing the id triggers the load, and its response arrives in
 * onResponse, which replaces the logs; the resulting insert builds a new SupportLogAdapter.
 * Replies go through SupportReplyPresenter with the current id and reply text.
 */
package com.bravelix.ui.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SupportViewActivityBinding;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.presenter.SupportReplyPresenter;
import app.presenter.SupportViewPresenter;

import com.bravelix.response.SupportViewDataLogResponse;
import com.bravelix.response.SupportViewResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

public class SupportViewActivity extends BaseActivity implements PresenterView {

    private SupportViewActivityBinding binding;
    private Context context;

    private SupportViewViewModel viewModel;

    private SupportReplyPresenter sendPresenter;
    private SupportViewPresenter loadPresenter;

    private SupportLogAdapter logAdapter;
    private ObservableList.OnListChangedCallback<ObservableList<SupportViewDataLogResponse>> listCallback;

    void observeSupportId() {
        // LiveData hands its current value to a new observer once this activity is started. The id
        // set in readIntentId therefore starts a fetch without any further call, and does so again
        // after each recreation, since setupViews sets it anew.
        viewModel.getSupportId().observe(this, supportId -> {
            loadPresenter.fetchSupportView(supportId);
        });
    }

    void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ObservableArrayList<SupportViewDataLogResponse> logs = viewModel.getLogs();
        listCallback = new ObservableList.OnListChangedCallback<ObservableList<SupportViewDataLogResponse>>() {
            @Override
            public void onChanged(ObservableList<SupportViewDataLogResponse> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<SupportViewDataLogResponse> sender, int positionStart, int itemCount) {

            }

            // A fresh adapter is attached whenever new log entries arrive
            @Override
            public void onItemRangeInserted(ObservableList<SupportViewDataLogResponse> sender, int positionStart, int itemCount) {
                // The cast relies on context having been set to this activity before
                // setupRecyclerView runs, and the adapter reads the view model's list by
                // reference.
                logAdapter = new SupportLogAdapter((Activity) context, viewModel.getLogs());
                binding.recyclerView.setAdapter(logAdapter);
            }

            @Override
            public void onItemRangeMoved(ObservableList<SupportViewDataLogResponse> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<SupportViewDataLogResponse> sender, int positionStart, int itemCount) {

            }
        };
        logs.addOnListChangedCallback(listCallback);
    }

    void readIntentId() {
        Bundle bundle = getIntent().getExtras();
        // The key matches the one under which SupportListActivity puts the tapped item's id.
        String supportId = bundle.getString("ID");
        viewModel.setSupportId(supportId);
    }

    void setupSendButton() {
        binding.sendButton.setOnClickListener(v -> {
            String message = viewModel.getReply().get();
            // Both values are read when the button is pressed, from the same view model the layout
            // is bound to.
            String supportId = viewModel.getSupportId().getValue();
            sendPresenter.send(supportId, message);
        });
    }

    void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_view);
        viewModel = new ViewModelProvider(this).get(SupportViewViewModel.class);
        binding.setViewModel(viewModel);
        binding.setPresenter(this);

        // The id is set before observeSupportId registers its observer, so that registration is
        // what delivers it.
        readIntentId();

        context = this;
        loadPresenter = new SupportViewPresenter(this, this);
        sendPresenter = new SupportReplyPresenter(this, this);

        setupRecyclerView();
        observeSupportId();
        setupSendButton();

    }

    @Override
    public void onResponse(ResponseEvent event) {
        // Only events tagged with SupportViewPresenter.classTag that carry a SupportViewResponse
        // reach the log update, and any other event returns without effect.
        if (!(event.getTag().equals(SupportViewPresenter.classTag))) {
            return;
        }

        if (!(event.getData() instanceof SupportViewResponse)) {
            return;
        }

        SupportViewResponse data = (SupportViewResponse) event.getData();
        viewModel.replaceLogs(data.getData().getLogs());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();

        getSupportActionBar().setTitle(R.string.title_support);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's list outlives this screen when it is recreated.
        viewModel.getLogs().removeOnListChangedCallback(listCallback);
    }

}
