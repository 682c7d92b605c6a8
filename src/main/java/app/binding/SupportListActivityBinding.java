/*
 * Wraps activity_support_list's root, finds the recycler view once, and stores the view model and
 * presenter it is given.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.support.SupportListActivity;
import com.bravelix.ui.support.SupportListViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_support_list: holds the list view and the layout's variables;
 * the screen fills the list itself.
 */
public class SupportListActivityBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    private SupportListViewModel viewModel;
    private SupportListActivity presenter;

    /**
     * The lookup happens once; recyclerView is null if the layout has no recycler_view id.
     */
    private SupportListActivityBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SupportListActivityBinding bind(View root) {
        return new SupportListActivityBinding(root);
    }

    /**
     * Unlike the other support bindings, setting the view model runs no bindings, since no view
     * here reads from it.
     */
    public void setViewModel(SupportListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setPresenter(SupportListActivity presenter) {
        this.presenter = presenter;
    }
}
