/*
 * Wraps activity_reseller's root, finds its add button and reseller list once, and stores the
 * ResellerViewModel it is given.
 */
package app.core.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.reseller.ResellerViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_reseller. The layout binds nothing from its view model, so
 * the view model is only held.
 */
public class ActivityResellerBinding extends ViewDataBinding {

    public final Button addButton;
    public final RecyclerView resellerList;

    private ResellerViewModel viewModel;

    private ActivityResellerBinding(View root) {
        super(root);
        // The views are found once in the constructor; a missing id leaves its field null.
        addButton = root.findViewById(R.id.add_button);
        resellerList = root.findViewById(R.id.reseller_list);
    }

    public static ActivityResellerBinding bind(View root) {
        return new ActivityResellerBinding(root);
    }

    /**
     * Runs no bindings, unlike BillPayBinding; setting a new model only replaces the stored one.
     */
    public void setViewModel(ResellerViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
