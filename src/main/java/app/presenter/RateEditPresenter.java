/*
 * Submits an edited rate with the "updaterate" action and reports the server's verdict in a dialog
 * rather than on the event bus. updateRate packs the reseller, rate figures and enable flag into
 * one request, shows progress and enqueues it. A non-2xx status goes to onFailure, which hides
 * progress and shows the rate-edit error. On success the dialog text comes from the reply, and the
 * caller's listener decides what OK does; without one, OK finishes the current activity.
 */
package app.presenter;

import android.content.Context;
import android.content.DialogInterface;

import app.api.RateService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.RateEditRequest;
import com.bravelix.response.RateEditResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RateEditPresenter extends DialogBasePresenter {
    // The class-name hash is computed here but not stored.
    static {
        RateEditPresenter.class.getName().hashCode();
    }

    public RateEditPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * yesButtonListener may be null, which selects the finish-on-OK dialog; it is read later
     * inside the callback.
     */
    public void updateRate(String resellerId, Integer rateId, Double rate, Double charge, Double commission,
                           Integer enable, DialogInterface.OnClickListener yesButtonListener) {
        String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final RateService rateService = retrofit.create(RateService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // Nine fields in fixed order: domain, "updaterate", reseller id, rate id, rate, charge,
        // commission, enable, then device id. Swapping the Double arguments would not be caught at
        // compile time.
        RateEditRequest rateEditRequest = new RateEditRequest(domain, "updaterate", resellerId, rateId
                , rate, charge, commission, enable, deviceId);
        Call<RateEditResponse> call = rateService.updateRate(rateEditRequest);
        showProgress();
        call.enqueue(new Callback<RateEditResponse>() {
            @Override
            public void onResponse(Call<RateEditResponse> call, Response<RateEditResponse> response) {
                if (!response.isSuccessful()) {
                    // Routing through onFailure keeps HTTP errors on the same hideProgress and
                    // message path as transport errors.
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                if (yesButtonListener == null) {
                    // The dialog title is the response field and the body is data.message.
                    showFinishDialog(response.body().getResponse(), response.body().getData().getMessage());
                } else {
                    // The caller's listener runs on OK; dismissing with back or an outside tap
                    // skips it because the dialog is cancelable.
                    showAlertDialog(response.body().getResponse(), response.body().getData().getMessage(), yesButtonListener);
                }
            }

            @Override
            public void onFailure(Call<RateEditResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.rate_edit_failed));
            }
        });
    }

}
