/*
 * Inflates the two_step layout without a parent and exposes its PIN input and submit button, each
 * found once by id.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nflexi24.R;

/**
 * Hand-written view binding for two_step.
 */
public final class TwoStepBinding {

    private final LinearLayout rootView;

    public final EditText etPin;
    public final Button btnSubmit;

    private TwoStepBinding(LinearLayout rootView) {
        this.rootView = rootView;
        etPin = rootView.findViewById(R.id.et_pin);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TwoStepBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.two_step, null, false);
        // The cast needs a LinearLayout root, or inflate throws ClassCastException; the returned
        // root is unattached, for the caller to place.
        return new TwoStepBinding((LinearLayout) root);
    }
}
