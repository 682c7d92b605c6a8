/*
 * Inflates activity_reseller_add without a parent and looks up its note text, six inputs,
 * permission container and submit button once. Callers then reach the views through these fields
 * instead of by id.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nflexi24.R;

/**
 * Hand-written view binding for activity_reseller_add.
 */
public final class ActivityResellerAddBinding {

    private final ScrollView rootView;

    public final TextView noteText;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText mobileInput;
    public final EditText pinInput;
    public final EditText fullnameInput;
    public final EditText emailInput;
    public final LinearLayout permissionContainer;
    public final Button submitButton;

    /**
     * Each field is null if the layout lacks that id; the lookups run only once, when the binding
     * is made.
     */
    private ActivityResellerAddBinding(ScrollView rootView) {
        this.rootView = rootView;
        noteText = rootView.findViewById(R.id.note_text);
        usernameInput = rootView.findViewById(R.id.username_input);
        passwordInput = rootView.findViewById(R.id.password_input);
        mobileInput = rootView.findViewById(R.id.mobile_input);
        pinInput = rootView.findViewById(R.id.pin_input);
        fullnameInput = rootView.findViewById(R.id.fullname_input);
        emailInput = rootView.findViewById(R.id.email_input);
        permissionContainer = rootView.findViewById(R.id.permission_container);
        submitButton = rootView.findViewById(R.id.submit_button);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityResellerAddBinding inflate(LayoutInflater inflater) {
        // With no parent, the root comes back unattached for the caller to place through
        // getRoot(). The cast below needs a ScrollView root, or it throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_reseller_add, null, false);
        return new ActivityResellerAddBinding((ScrollView) root);
    }
}
