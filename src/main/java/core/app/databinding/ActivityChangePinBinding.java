/*
 * Inflates activity_change_pin and looks up the old, new and confirm PIN fields and the submit
 * button once, as final fields. It is built only through inflate, and getRoot gives the view for
 * setContentView. The cast there requires the layout's root to be a LinearLayout.
 */
package core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nflexi24.R;

/**
 * Hand-written view binding for activity_change_pin.
 */
public final class ActivityChangePinBinding {

    private final LinearLayout rootView;

    public final EditText oldPinField;
    public final EditText newPinField;
    public final EditText confirmPinField;
    public final Button submitButton;

    private ActivityChangePinBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Any field whose id is absent from this layout is left null, since findViewById returns
        // null.
        oldPinField = rootView.findViewById(R.id.old_pin_field);
        newPinField = rootView.findViewById(R.id.new_pin_field);
        confirmPinField = rootView.findViewById(R.id.confirm_pin_field);
        submitButton = rootView.findViewById(R.id.submit_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChangePinBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_change_pin, null, false);
        return new ActivityChangePinBinding((LinearLayout) root);
    }
}
