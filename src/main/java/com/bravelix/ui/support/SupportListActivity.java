/*
 * Shows a list of support requests and opens one when it is tapped. setupViews binds
 * SupportListViewModel, registers a change callback on its item list, then asks
 * SupportListPresenter for the list. The presenter's answer arrives in onResponse, which replaces
 * the items. Each insert into that list builds a new SupportListAdapter over the same list, with
 * this activity as click listener, and onItemClick starts SupportViewActivity with the tapped
 * item's id. The callback is kept in a field so onDestroy can detach the same instance it
 * attached.
 */
package com.bravelix.ui.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SupportListActivityBinding;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.presenter.SupportListPresenter;

import com.bravelix.response.SupportListDataElementResponse;
import com.bravelix.response.SupportListResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

public class SupportListActivity extends BaseActivity implements PresenterView, OnItemClickListener {

    private SupportListActivityBinding binding;
    private SupportListViewModel viewModel;
    private Context context;
    private SupportListPresenter presenter;

    private SupportListAdapter adapter;
    private OnItemClickListener itemClickListener;
    private ObservableList.OnListChangedCallback<ObservableList<SupportListDataElementResponse>> listCallback;

    void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_list);
        viewModel = new ViewModelProvider(this).get(SupportListViewModel.class);
        binding.setViewModel(viewModel);
        binding.setPresenter(this);
        context = this;

        presenter = new SupportListPresenter(this, this);

        // The callback is registered before the fetch so that the insert caused by its response is
        // seen. After recreation the retained view model may already hold items, which fire no
        // insert, so no adapter exists until this fetch replaces them.
        setupRecyclerView();
        presenter.fetchSupportList();
    }

    void setupRecyclerView() {
        itemClickListener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ObservableList<SupportListDataElementResponse> items = viewModel.getItems();
        listCallback = new ObservableList.OnListChangedCallback<ObservableList<SupportListDataElementResponse>>() {
            @Override
            public void onChanged(ObservableList<SupportListDataElementResponse> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<SupportListDataElementResponse> sender, int positionStart, int itemCount) {

            }

            // A fresh adapter is attached whenever new items arrive
            @Override
            public void onItemRangeInserted(ObservableList<SupportListDataElementResponse> sender, int positionStart, int itemCount) {
                // The adapter keeps a reference to the view model's list rather than a copy of it,
                // and the cast relies on context having been set to this activity in setupViews.
                adapter = new SupportListAdapter((Activity) context,
                        viewModel.getItems(), itemClickListener);
                binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onItemRangeMoved(ObservableList<SupportListDataElementResponse> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<SupportListDataElementResponse> sender, int positionStart, int itemCount) {

            }
        };
        items.addOnListChangedCallback(listCallback);
    }

    @Override
    public void onItemClick(View view, int position) {
        // getAdapterPosition yields NO_POSITION when the row has no current position, and that
        // value would otherwise index the list at -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this, SupportViewActivity.class);
        // For example, a tap on the third row gives position 2, and item 2's id travels under the
        // "ID" key that SupportViewActivity.readIntentId reads.
        intent.putExtra("ID", viewModel.getItems().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onResponse(ResponseEvent event) {
        if (!event.getTag().equals(SupportListPresenter.classTag)) {
            return;
        }
        if (!(event.getData() instanceof SupportListResponse)) {
            return;
        }

        SupportListResponse data = (SupportListResponse) event.getData();
        // replaceItems clears the list and then appends, so a non-empty response raises one insert
        // event and a fresh adapter.
        viewModel.replaceItems(data.getData().getList());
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
        viewModel.getItems().removeOnListChangedCallback(listCallback);
    }

}
