/*
 * Sends a login request for the stored domain and forwards only accepted replies. login builds the
 * request from the typed credentials, shows progress and enqueues it. onResponse hides progress
 * first, then posts the body on the event bus when its response field is exactly "VALID" and shows
 * an invalid-credential message otherwise. Transport failures show the error text with the
 * exception message appended.
 */
package app.presenter;

import android.content.Context;
import android.widget.Toast;

import app.util.SessionStore;

import com.bravelix.request.LoginRequest;
import com.bravelix.response.LoginResponse;
import com.nflexi24.R;

import app.api.LoginService;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginPresenter extends BasePresenter {
    /**
     * Tag placed on the posted event; only the "VALID" branch uses it.
     */
    public static Integer classTag = LoginPresenter.class.getName().hashCode();

    public LoginPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * The request takes the password (secrete_key) before the username (login_id).
     */
    public void login(String username, String password) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final LoginService loginService = retrofit.create(LoginService.class);
        LoginRequest loginRequest = new LoginRequest(domain, "login", password, username);
        Call<LoginResponse> call = loginService.login(loginRequest);
        showProgress();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                hideProgress();
                // A null body or a null response field throws inside this block, and the catch
                // turns that into a long toast.
                try {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse.getResponse().equals("VALID")) {
                        eventBus.post(new ResponseEvent(response.body(), classTag));
                    } else {
                        showMessage("Login failed", "Invalid Login Credential");
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Internal error occured while processing this request", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                hideProgress();
                // t.getMessage() is appended with no separator; a null message appears as the text
                // null.
                showMessage(context.getString(R.string.error_string), context.getString(R.string.login_failed) + t.getMessage());
            }
        });
    }

}
