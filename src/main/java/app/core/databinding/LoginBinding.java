/*
 * Inflates the login layout without a parent and exposes its username and password inputs and its
 * login button, each found once by id.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nflexi24.R;

/**
 * Hand-written view binding for login.
 */
public final class LoginBinding {

    private final LinearLayout rootView;

    public final EditText etUsername;
    public final EditText etPassword;
    public final Button btnLogin;

    /**
     * A view missing from the layout leaves its field null instead of failing here.
     */
    private LoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        etUsername = rootView.findViewById(R.id.et_username);
        etPassword = rootView.findViewById(R.id.et_password);
        btnLogin = rootView.findViewById(R.id.btn_login);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.login, null, false);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LoginBinding((LinearLayout) root);
    }
}
