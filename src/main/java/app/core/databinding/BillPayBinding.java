/*
 * Wraps activity_bill_pay's root, finding the provider spinner, five inputs and the submit button
 * once. When both a view model and the binding's lifecycle owner are known, it observes the
 * model's providerSelected under that owner. It then enables or disables the submit button on each
 * value.
 */
package app.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravelix.ui.billpay.ProviderViewModel;
import com.nflexi24.R;

/**
 * Hand-written binding for activity_bill_pay: the submit button is enabled only while the view
 * model's providerSelected is true.
 */
public class BillPayBinding extends ViewDataBinding {

    public final Spinner spProvider;
    public final EditText etTitle;
    public final EditText etArea;
    public final EditText etNumber;
    public final EditText etAmount;
    public final EditText etReference;
    public final Button btnSubmit;

    private ProviderViewModel viewModel;
    /**
     * The view model already being observed. Comparing against it keeps repeated executeBindings
     * calls from adding another observer.
     */
    private ProviderViewModel boundViewModel;

    private BillPayBinding(View root) {
        super(root);
        spProvider = root.findViewById(R.id.sp_provider);
        etTitle = root.findViewById(R.id.et_title);
        etArea = root.findViewById(R.id.et_area);
        etNumber = root.findViewById(R.id.et_number);
        etAmount = root.findViewById(R.id.et_amount);
        etReference = root.findViewById(R.id.et_reference);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }

    public static BillPayBinding bind(View root) {
        return new BillPayBinding(root);
    }

    public void setViewModel(ProviderViewModel viewModel) {
        this.viewModel = viewModel;
        // The lifecycle owner must already be set when this runs, or nothing is observed until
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
        // A null value disables the button, as false does; only true enables it.
        viewModel.getProviderSelected().observe(owner, (Boolean selected) ->
                btnSubmit.setEnabled(selected != null && selected));
    }
}
