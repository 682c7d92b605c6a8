/*
 * Screen for opening a new support request. setupViews inflates the data-bound layout, attaches
 * SupportNewViewModel and a SupportPresenter, and wires two buttons. The submit button sends the
 * bound subject and message through the presenter, and the list button opens SupportListActivity.
 * The presenter reports back through onResponse, which clears both inputs only on a "VALID"
 * result.
 */
package com.bravelix.ui.support;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.SupportActivityBinding;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.presenter.SupportPresenter;
import app.util.ObjectUtils;
import app.util.StringUtils;

import com.bravelix.response.SupportNewResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

public class SupportActivity extends BaseActivity implements PresenterView {

    private SupportActivityBinding binding;
    private SupportNewViewModel viewModel;
    private SupportPresenter presenter;

    void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support);
        viewModel = new ViewModelProvider(this).get(SupportNewViewModel.class);
        binding.setViewModel(viewModel);
        binding.setPresenter(this);

        presenter = new SupportPresenter(this, this);

        setupSubmitButton();
        setupListButton();


        getSupportActionBar().setTitle(R.string.title_support);
    }

    void setupSubmitButton() {
        // Both values are read from the observable fields when the button is pressed, so whatever
        // they hold at that moment is sent.
        binding.submitButton.setOnClickListener(v -> {
            presenter.send(viewModel.getSubject().get(), viewModel.getMessage().get());
        });
    }

    void setupListButton() {
        binding.listButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, SupportListActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onResponse(ResponseEvent event) {
        // Only a SupportPresenter event carrying a SupportNewResponse gets past these two checks,
        // and any response other than "VALID" leaves the typed text in place.
        if (!ObjectUtils.isEqual(event.getTag(), SupportPresenter.classTag)) {
            return;
        }
        if (!(event.getData() instanceof SupportNewResponse)) {
            return;
        }

        SupportNewResponse response = (SupportNewResponse) event.getData();
        // Clear the form once the ticket was accepted
        if (StringUtils.equals(response.getResponse(), "VALID")) {
            binding.subjectInput.setText("");
            binding.messageInput.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

}
