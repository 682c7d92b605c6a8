/*
 * fetchRates gathers the stored domain and device id, builds the request with the caller's
 * reseller id, shows progress and enqueues it. onResponse hides progress before anything else, so
 * every path leaves the indicator closed. Only accepted replies are posted; every other outcome,
 * HTTP errors included, becomes one fetch-error message.
 */
package app.presenter;

import android.content.Context;

import app.api.RateService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;
import app.util.StringUtils;

import com.bravelix.request.RatesRequest;
import com.bravelix.response.RatesResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads rates for a reseller under the "viewrates" action.
 */
public class RatesPresenter extends BasePresenter {
    /**
     * Tag attached only to VALID replies.
     */
    public static Integer classTag = RatesPresenter.class.getName().hashCode();

    public RatesPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * resellerId is sent unchanged; no null or empty check happens here.
     */
    public void fetchRates(String resellerId) {
        final String domain = SessionStore.getDomain(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final RateService rateService = retrofit.create(RateService.class);

        RatesRequest ratesRequest = new RatesRequest(domain, "viewrates", resellerId, deviceId);
        Call<RatesResponse> call = rateService.getRates(ratesRequest);
        showProgress();
        call.enqueue(new Callback<RatesResponse>() {
            @Override
            public void onResponse(Call<RatesResponse> call, Response<RatesResponse> response) {
                hideProgress();
                try {
                    // Only a "VALID" response posts an event. Any other value, or an exception
                    // such as a null body, shows the fetch error below.
                    if (StringUtils.areEqual(response.body().getResponse(), "VALID")) {
                        eventBus.post(new ResponseEvent(response.body(), classTag));
                        // Returning here skips the shared error message below.
                        return;
                    }
                } catch (Exception e) {

                }
                // For example, a 500 reply has a null body, so getResponse() throws, the empty
                // catch absorbs it, and this message is shown.
                showMessage(context.getString(R.string.error_string), context.getString(R.string.fetch_failed));
            }

            @Override
            public void onFailure(Call<RatesResponse> call, Throwable t) {
                hideProgress();
                // Transport failures show the same error.
                showMessage(context.getString(R.string.error_string), context.getString(R.string.fetch_failed));

            }
        });
    }

}
