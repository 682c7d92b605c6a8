/*
 * Wraps a payment history view the caller has already inflated, and looks up the list, the
 * previous and next page buttons and the search close button once. It is created only through
 * bind, and setViewModel just stores the model it is given.
 */
package core.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.ui.payment.PaymentHistoryViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_payment_history. The layout binds nothing from the view model;
 * the screen drives the list and the paging buttons itself.
 */
public class ActivityPaymentHistoryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Button prevButton;
    public final Button nextButton;
    public final Button searchCloseButton;

    private PaymentHistoryViewModel viewModel;

    private ActivityPaymentHistoryBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        prevButton = root.findViewById(R.id.prev_button);
        nextButton = root.findViewById(R.id.next_button);
        searchCloseButton = root.findViewById(R.id.search_close_button);
    }

    /**
     * Takes the root as it is, with no check that the ids exist, so any missing view stays null.
     */
    public static ActivityPaymentHistoryBinding bind(View root) {
        return new ActivityPaymentHistoryBinding(root);
    }

    public void setViewModel(PaymentHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
