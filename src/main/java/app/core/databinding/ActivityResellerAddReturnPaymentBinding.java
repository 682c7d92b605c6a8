/*
 * Inflates activity_reseller_add_return_payment without a parent and keeps direct references to
 * its user labels, amount and remarks inputs, add and return options, and submit button.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nflexi24.R;

/**
 * Hand-written view binding for activity_reseller_add_return_payment.
 */
public final class ActivityResellerAddReturnPaymentBinding {

    private final LinearLayout rootView;

    public final TextView userIdText;
    public final TextView userNameText;
    public final EditText amountInput;
    public final RadioButton addOption;
    public final RadioButton returnOption;
    public final EditText remarksInput;
    public final Button submitButton;

    /**
     * The lookups run once here; any id missing from the layout leaves its field null.
     */
    private ActivityResellerAddReturnPaymentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        userIdText = rootView.findViewById(R.id.user_id_text);
        userNameText = rootView.findViewById(R.id.user_name_text);
        amountInput = rootView.findViewById(R.id.amount_input);
        addOption = rootView.findViewById(R.id.add_option);
        returnOption = rootView.findViewById(R.id.return_option);
        remarksInput = rootView.findViewById(R.id.remarks_input);
        submitButton = rootView.findViewById(R.id.submit_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResellerAddReturnPaymentBinding inflate(LayoutInflater inflater) {
        // Passing no parent leaves the root unattached, for the caller to place through getRoot().
        View root = inflater.inflate(R.layout.activity_reseller_add_return_payment, null, false);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityResellerAddReturnPaymentBinding((LinearLayout) root);
    }
}
