/*
 * Opens a support ticket with the given subject and message, then shows the server's answer and
 * posts it as a tagged event. send builds the request from the stored domain and device id, shows
 * the spinner and enqueues the call, whose callbacks run on the main thread. HTTP errors and
 * transport failures share onFailure, which shows the support-failed message and posts no event.
 */
package app.presenter;

import android.content.Context;

import app.api.SupportService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.SupportNewRequest;
import com.bravelix.response.SupportNewResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Opens a new support ticket ("support"/"new"). The outcome is shown as a message and then posted
 * as an event, whatever the response value.
 */
public class SupportPresenter extends BasePresenter {
    /**
     * The class name's hash, marking events whose data is a SupportNewResponse.
     */
    public static Integer classTag = SupportPresenter.class.getName().hashCode();

    public SupportPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void send(String subject, String message) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final SupportService supportService = retrofit.create(SupportService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // Same "support" action as the ticket list, with sub-action "new" followed by the subject,
        // the message and the device id.
        SupportNewRequest supportNewRequest = new SupportNewRequest(domain, "support", "new", subject, message, deviceId);
        Call<SupportNewResponse> call = supportService.newSupport(supportNewRequest);
        showProgress();
        call.enqueue(new Callback<SupportNewResponse>() {
            @Override
            public void onResponse(Call<SupportNewResponse> call, Response<SupportNewResponse> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                SupportNewResponse supportNewResponse = response.body();
                // The server's msg is shown for a refusal as well, so the reason reaches the user.
                showMessage(supportNewResponse.getResponse(), supportNewResponse.getData().getMsg());
                // Posted even for a refusal, so the receiver has to check the response value
                // inside the event itself.
                eventBus.post(new ResponseEvent(supportNewResponse, classTag));
            }

            @Override
            public void onFailure(Call<SupportNewResponse> call, Throwable t) {
                hideProgress();
                showMessageRes(R.string.error_string, R.string.support_failed);
            }
        });
    }

}
