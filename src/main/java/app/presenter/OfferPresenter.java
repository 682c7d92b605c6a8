/*
 * Fetches pack details for one operator and publishes the reply to event subscribers.
 * fetchOfferDetails combines the stored domain, the device id and the caller's operator id into
 * one request, shows progress, and enqueues the call. Any HTTP reply is posted with classTag and
 * then progress is hidden; a transport failure hides progress and shows the offer-fetch error.
 */
package app.presenter;

import android.content.Context;

import app.api.OfferService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.OfferRequest;
import com.bravelix.response.OfferResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the packs of one operator.
 */
public class OfferPresenter extends BasePresenter {
    /**
     * Class-name hash identifying events from this presenter.
     */
    public static Integer classTag = OfferPresenter.class.getName().hashCode();

    public OfferPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * operatorId is sent as given under the "pack_details" action.
     */
    public void fetchOfferDetails(String operatorId) {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final OfferService offerService = retrofit.create(OfferService.class);

        OfferRequest offerRequest = new OfferRequest(domain, "pack_details", operatorId, deviceId);
        Call<OfferResponse> call = offerService.getOfferDetails(offerRequest);
        showProgress();
        call.enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                // The body is posted without checking status or content; for a non-2xx reply
                // Retrofit gives a null body.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.offer_fetch_failed));
            }
        });
    }

}
