/*
 * Wraps an inflated parent payment history view and pushes the view model's total into totalView
 * through LiveData. setViewModel stores the model and runs executeBindings, which subscribes only
 * once both a model and a lifecycle owner are present. boundViewModel remembers the model already
 * observed, so repeated calls with the same model add no second observer.
 */
package core.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.payment.ParentHistoryViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_payment_history_parent: shows the view model's total.
 */
public class ActivityPaymentHistoryParentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView balanceView;
    public final TextView totalView;

    private ParentHistoryViewModel viewModel;
    /**
     * The model already observed. It is compared by reference with viewModel to decide whether to
     * subscribe.
     */
    private ParentHistoryViewModel boundViewModel;

    private ActivityPaymentHistoryParentBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        balanceView = root.findViewById(R.id.balance_view);
        totalView = root.findViewById(R.id.total_view);
    }

    public static ActivityPaymentHistoryParentBinding bind(View root) {
        return new ActivityPaymentHistoryParentBinding(root);
    }

    public void setViewModel(ParentHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        LifecycleOwner owner = getLifecycleOwner();
        // Observes once, when both the view model and the lifecycle owner are known.
        if (viewModel == null || owner == null || boundViewModel == viewModel) {
            return;
        }
        boundViewModel = viewModel;
        // Each total string is written straight into totalView, and updates stop once the owner is
        // destroyed.
        viewModel.getTotal().observe(owner, (String total) -> totalView.setText(total));
    }
}
