/*
 * syncRates builds a request from the stored domain, the caller's reseller id and the device id,
 * shows progress and enqueues the "rates_sync" call. Non-2xx statuses are handed to onFailure,
 * which shows the sync-failed message from resource ids and hides progress. On success the reply's
 * response field becomes the message title and data.message its body, then the same body is posted
 * with classTag, and progress is hidden last.
 */
package app.presenter;

import android.content.Context;

import app.api.RateService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.RatesSyncRequest;
import com.bravelix.response.BillpayResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks the server to sync rates for a reseller and reports the outcome twice, as a message and as an
 * event.
 */
public class RatesSyncPresenter extends BasePresenter {
    public static Integer classTag = RatesSyncPresenter.class.getName().hashCode();

    public RatesSyncPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void syncRates(String resellerId) {
        final String domain = SessionStore.getDomain(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final RateService rateService = retrofit.create(RateService.class);

        RatesSyncRequest ratesSyncRequest = new RatesSyncRequest(domain, "rates_sync", resellerId, deviceId);
        // The reply is read as BillpayResponse; only its response field and data.message are used
        // here.
        Call<BillpayResponse> call = rateService.syncRates(ratesSyncRequest);
        showProgress();
        call.enqueue(new Callback<BillpayResponse>() {
            @Override
            public void onResponse(Call<BillpayResponse> call, Response<BillpayResponse> response) {
                if (!response.isSuccessful()) {
                    // Passing an HttpException lets error statuses reuse the failure message.
                    onFailure(call, new HttpException(response));
                    return;
                }
                showMessage(response.body().getResponse(), response.body().getData().getMessage());
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<BillpayResponse> call, Throwable t) {
                showMessageRes(R.string.error_string, R.string.sync_failed);
                hideProgress();
            }
        });
    }

}
