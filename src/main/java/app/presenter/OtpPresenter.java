/*
 * Asks the server to issue an OTP for this device and domain with the "pcotp" action. requestOtp
 * shows progress and enqueues the call. A non-2xx status is rerouted to onFailure, so HTTP errors
 * and transport errors share one path that hides progress and shows the error message. A
 * successful reply hides progress and posts an event only when its response field equals "VALID".
 */
package app.presenter;

import android.content.Context;

import app.api.OtpService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.OtpRequest;
import com.bravelix.response.OtpResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OtpPresenter extends BasePresenter {
    public static Integer classTag = OtpPresenter.class.getName().hashCode();

    public OtpPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void requestOtp() {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        final OtpService otpService = retrofit.create(OtpService.class);
        OtpRequest otpRequest = new OtpRequest(domain, "pcotp", deviceId);
        Call<OtpResponse> call = otpService.requestOtp(otpRequest);
        showProgress();
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (!response.isSuccessful()) {
                    // Calling onFailure directly, with the reply wrapped in HttpException, keeps
                    // hideProgress and the error dialog in one place.
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                OtpResponse otpResponse = response.body();
                // Any other value ends silently: progress is gone but no event or message follows.
                if (otpResponse.getResponse().equals("VALID")) {
                    eventBus.post(new ResponseEvent(otpResponse, classTag));
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.login_failed));
            }
        });
    }

}
