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
import com.bravelix.response.ChangePasswordResponse;
import com.bravelix.response.ChangePinResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Changes the password ("change_password") or the pin ("change_pin"). Both post under the one
 * classTag; screens tell them apart by the response type. The server's message is shown first,
 * whatever the response value.
 */
public class ChangePasswordPresenter extends BasePresenter {
    public static Integer classTag = ChangePasswordPresenter.class.getName().hashCode();

    public ChangePasswordPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void changePassword(String oldPassword, String newPassword) {
        final String token = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final AuthenticationService authenticationService = retrofit.create(AuthenticationService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        ChangeAuthenticationRequest changeAuthenticationRequest = new ChangeAuthenticationRequest(token, "change_password",
                oldPassword, newPassword, deviceId);
        Call<ChangePasswordResponse> call = authenticationService.changePassword(changeAuthenticationRequest);
        showProgress();
        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                hideProgress();
                showMessage(response.body().getResponse(), response.body().getData().getMessage());
                eventBus.post(new ResponseEvent(response.body(), classTag));
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                hideProgress();
                showMessageRes(R.string.error_string, R.string.change_failed);
            }
        });
    }

    public void changePin(String oldPin, String newPin) {
        final String token = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final AuthenticationService authenticationService = retrofit.create(AuthenticationService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        ChangeAuthenticationRequest changeAuthenticationRequest = new ChangeAuthenticationRequest(token, "change_pin",
                oldPin, newPin, deviceId);
        Call<ChangePinResponse> call = authenticationService.changePin(changeAuthenticationRequest);
        showProgress();
        call.enqueue(new Callback<ChangePinResponse>() {
            @Override
            public void onResponse(Call<ChangePinResponse> call, Response<ChangePinResponse> response) {
                hideProgress();
                showMessage(response.body().getResponse(), response.body().getData().getMessage());
                eventBus.post(new ResponseEvent(response.body(), classTag));
            }

            @Override
            public void onFailure(Call<ChangePinResponse> call, Throwable t) {
                hideProgress();
                showMessageRes(R.string.error_string, R.string.change_failed);
            }
        });
    }

}
