/*
 * Sends a password or PIN change to the server and reports the result through a progress spinner,
 * a message dialog and an event on the bus. Both public methods build the same request from the
 * stored domain, an action name, the current and new values and the device id, then pass it to
 * send. send shows progress and enqueues the call. On a successful HTTP reply it shows the
 * server's message and then posts the parsed body, while HTTP errors take the failure path.
 */
package core.app.presenter;

import android.content.Context;

import app.api.AuthenticationService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.presenter.BasePresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.util.SessionStore;

import com.bravelix.request.ChangeAuthenticationRequest;
import com.bravelix.response.ChangeAuthenticationResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Changes the password ("change_password") or the pin ("change_pin"). Both post under the one
 * classTag; screens tell them apart by the response type. The server's message is shown first,
 * whatever the response value.
 */
public class ChangePasswordPresenter extends BasePresenter {
    /**
     * The tag is the hash of the class name, so both actions post under the same value.
     */
    public static Integer classTag = ChangePasswordPresenter.class.getName().hashCode();

    public ChangePasswordPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void changePassword(String oldPassword, String newPassword) {
        send(service().changePassword(request("change_password", oldPassword, newPassword)));
    }

    public void changePin(String oldPin, String newPin) {
        send(service().changePin(request("change_pin", oldPin, newPin)));
    }

    private AuthenticationService service() {
        // Creates the service proxy from ApiClient's Retrofit on every request.
        Retrofit retrofit = ApiClient.getRetrofit(context);
        return retrofit.create(AuthenticationService.class);
    }

    private ChangeAuthenticationRequest request(String action, String current, String replacement) {
        // The domain and device id are read when the request is built, so they match what is
        // stored at the moment the user submits.
        final String domain = SessionStore.getDomain(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        return new ChangeAuthenticationRequest(domain, action, current, replacement, deviceId);
    }

    /**
     * The reply, a ChangePasswordResponse or a ChangePinResponse, is posted as it was parsed.
     */
    private <T extends ChangeAuthenticationResponse> void send(Call<T> call) {
        showProgress();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply goes to onFailure, so it hides the spinner and shows the
                    // same change_failed message as a network error.
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                showMessage(response.body().getResponse(), response.body().getData().getMessage());
                eventBus.post(new ResponseEvent(response.body(), classTag));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                hideProgress();
                showMessageRes(R.string.error_string, R.string.change_failed);
            }
        });
    }

}
