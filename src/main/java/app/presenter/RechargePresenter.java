/*
 * Sends a recharge for the given action and reports the server's answer twice: first in a message
 * dialog, then as a tagged event for the screen. sendRecharge builds the request from the stored
 * domain and device id plus the caller's fields, shows the spinner and enqueues the call. HTTP
 * errors and transport failures both end in onFailure, which posts no event.
 */
package app.presenter;

import android.content.Context;

import app.api.RechargeService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.SendRequest;
import com.bravelix.response.SendResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends a recharge. The outcome is shown as a message and then posted as an event, whatever the
 * response value.
 */
public class RechargePresenter extends BasePresenter {
    /**
     * Tag on posted events, the class name's hash, so receivers can recognise a SendResponse from
     * this presenter.
     */
    public static Integer classTag = RechargePresenter.class.getName().hashCode();

    public RechargePresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void sendRecharge(String action, String number, String amount, String type, String country, String operator, String pin) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final RechargeService rechargeService = retrofit.create(RechargeService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // Unlike most requests, the device id goes third, in the auth_token slot, before the
        // recharge fields.
        SendRequest sendRequest = new SendRequest(domain, action, deviceId, number, amount, pin, type, country, operator);
        Call<SendResponse> call = rechargeService.sendRecharge(sendRequest);
        showProgress();
        call.enqueue(new Callback<SendResponse>() {
            @Override
            public void onResponse(Call<SendResponse> call, Response<SendResponse> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                SendResponse sendResponse = response.body();
                // The server's msg is shown for a refusal as well, so the reason reaches the user.
                showMessage(sendResponse.getResponse(), sendResponse.getData().getMsg());
                // Posting after showMessage means the screen reacts while the dialog is open; on
                // the main thread the view's onResponse runs before this callback returns.
                eventBus.post(new ResponseEvent(sendResponse, classTag));
            }

            @Override
            public void onFailure(Call<SendResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.recharge_failed));
            }
        });
    }

}
