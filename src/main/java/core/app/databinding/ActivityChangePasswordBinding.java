/*
 * Inflates activity_change_password and looks up the old, new and confirm password fields and the
 * submit button once, as final fields. It is built only through inflate, and getRoot gives the
 * view to pass to setContentView. The layout's root must be a LinearLayout, or the cast in inflate
 * throws ClassCastException.
 */
package core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nflexi24.R;

/**
 * Hand-written view binding for activity_change_password.
 */
public final class ActivityChangePasswordBinding {

    private final LinearLayout rootView;

    public final EditText oldPasswordField;
    public final EditText newPasswordField;
    public final EditText confirmPasswordField;
    public final Button submitButton;

    private ActivityChangePasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        oldPasswordField = rootView.findViewById(R.id.old_password_field);
        newPasswordField = rootView.findViewById(R.id.new_password_field);
        confirmPasswordField = rootView.findViewById(R.id.confirm_password_field);
        submitButton = rootView.findViewById(R.id.submit_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params take effect only once it is
        // attached.
        View root = inflater.inflate(R.layout.activity_change_password, null, false);
        return new ActivityChangePasswordBinding((LinearLayout) root);
    }
}
