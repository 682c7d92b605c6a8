/*
 * Wraps activity_bill_pay_history's root, finding the list and the previous and next buttons. It
 * keeps the page label text in step with the view model's page label, observed under the binding's
 * lifecycle owner.
 */
package app.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.billpay.BillPayHistoryViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_bill_pay_history: shows the view model's page label.
 */
public class BillPayHistoryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Button btnPrev;
    public final Button btnNext;

    private final TextView pageLabelText;
    private BillPayHistoryViewModel viewModel;
    /**
     * Remembers which view model is already observed, so a second executeBindings call adds no
     * second observer.
     */
    private BillPayHistoryViewModel boundViewModel;

    private BillPayHistoryBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        btnPrev = root.findViewById(R.id.btn_prev);
        btnNext = root.findViewById(R.id.btn_next);
        pageLabelText = root.findViewById(R.id.tv_page_label);
    }

    public static BillPayHistoryBinding bind(View root) {
        return new BillPayHistoryBinding(root);
    }

    public void setViewModel(BillPayHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        // Needs the lifecycle owner set beforehand; otherwise the label is not observed until
        // executeBindings runs again.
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
        // Each label the view model emits is set on the text view as it is.
        viewModel.getPageLabel().observe(owner, (String label) -> pageLabelText.setText(label));
    }
}
