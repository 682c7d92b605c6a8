/*
 * Sends a reply to one support ticket and shows the outcome through the dialog helpers inherited
 * from DialogBasePresenter. send builds the request from the stored domain, the fixed "support"
 * and "reply" values, the ticket id, the message and the device id. It then shows progress and
 * enqueues the call. Retrofit calls back later, on the main thread on Android.
 */
package app.presenter;

import android.content.Context;

import app.api.SupportService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;
import app.util.StringUtils;

import com.bravelix.request.SupportReplyRequest;
import com.bravelix.response.SupportReplyResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Replies to a support ticket ("support"/"reply"). The reply is shown in a dialog instead of on
 * the event bus, which is why there is no classTag field.
 */
public class SupportReplyPresenter extends DialogBasePresenter {

    public SupportReplyPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void send(String id, String message) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final SupportService supportService = retrofit.create(SupportService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        SupportReplyRequest supportReplyRequest = new SupportReplyRequest(domain, "support", "reply", id, message, deviceId);
        Call<SupportReplyResponse> call = supportService.replySupport(supportReplyRequest);
        // Progress is shown before enqueue, and every callback path hides it, so the spinner
        // closes whatever the outcome.
        showProgress();
        call.enqueue(new Callback<SupportReplyResponse>() {
            @Override
            public void onResponse(Call<SupportReplyResponse> call, Response<SupportReplyResponse> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply is wrapped in an HttpException and routed through onFailure,
                    // so HTTP errors and network errors share one hide-and-message path.
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                SupportReplyResponse supportReplyResponse = response.body();
                // An accepted reply restarts the screen on OK, which reloads the log with the new
                // entry. A refused one keeps the typed reply.
                if (StringUtils.areEqual(supportReplyResponse.getResponse(), "VALID")) {
                    showRestartDialog(supportReplyResponse.getResponse(), supportReplyResponse.getData().getMessage());
                } else {
                    showMessage(supportReplyResponse.getResponse(), supportReplyResponse.getData().getMessage());
                }
            }

            @Override
            public void onFailure(Call<SupportReplyResponse> call, Throwable t) {
                hideProgress();
                // The throwable is not inspected: every failure shows the same fixed title and
                // message resources.
                showMessageRes(R.string.error_string, R.string.support_failed);
            }
        });
    }

}
