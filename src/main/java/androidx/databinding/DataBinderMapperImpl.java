/*
 * Turns an already inflated layout root into the binding object for that layout, picked by
 * comparing the layout id with each known layout in turn. The binding classes live in several
 * packages and are named in full.
 */
package androidx.databinding;

import android.view.View;

import com.nflexi24.R;

/**
 * Hand-written in place of the mapper that the data-binding compiler generates: gives each layout
 * set through DataBindingUtil its binding class.
 */
public class DataBinderMapperImpl {

    /**
     * The root must be the view inflated from layoutId, because each bind looks up its child views
     * by id under it. For example, a root inflated from activity_bill_pay returns a BillPayBinding
     * that wraps it.
     */
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.activity_reseller) {
            return app.core.databinding.ActivityResellerBinding.bind(root);
        } else if (layoutId == R.layout.activity_bill_pay) {
            return app.core.databinding.BillPayBinding.bind(root);
        } else if (layoutId == R.layout.activity_bill_pay_history) {
            return app.core.databinding.BillPayHistoryBinding.bind(root);
        } else if (layoutId == R.layout.activity_payment_history) {
            return core.app.databinding.ActivityPaymentHistoryBinding.bind(root);
        } else if (layoutId == R.layout.activity_payment_history_parent) {
            return core.app.databinding.ActivityPaymentHistoryParentBinding.bind(root);
        } else if (layoutId == R.layout.activity_purchase_package) {
            return app.databinding.ActivityPurchasePackageBinding.bind(root);
        } else if (layoutId == R.layout.activity_support) {
            return app.binding.SupportActivityBinding.bind(root);
        } else if (layoutId == R.layout.activity_support_list) {
            return app.binding.SupportListActivityBinding.bind(root);
        } else if (layoutId == R.layout.activity_support_view) {
            return app.binding.SupportViewActivityBinding.bind(root);
        }
        // An id not listed here, such as that of login or domain, is refused instead of getting a
        // null binding.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
