/*
 * Fetches one support item by id and passes the reply to event subscribers. fetchSupportView sends
 * the stored domain, the constants "support" and "view", the caller's id and the device id, in
 * that order, and shows progress before enqueueing. Any HTTP reply is posted with classTag before
 * progress hides, and a transport failure shows the fetch error from resource ids.
 */
package app.presenter;

import android.content.Context;

import app.api.SupportViewService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.SupportViewRequest;
import com.bravelix.response.SupportViewResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SupportViewPresenter extends BasePresenter {
    /**
     * Tag for this presenter's events.
     */
    public static Integer classTag = SupportViewPresenter.class.getName().hashCode();

    public SupportViewPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * id goes into the request as given; null or empty is not checked here.
     */
    public void fetchSupportView(String id) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final SupportViewService supportViewService = retrofit.create(SupportViewService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        SupportViewRequest supportViewRequest = new SupportViewRequest(domain, "support", "view", id, deviceId);
        Call<SupportViewResponse> call = supportViewService.viewSupport(supportViewRequest);
        showProgress();
        call.enqueue(new Callback<SupportViewResponse>() {
            @Override
            public void onResponse(Call<SupportViewResponse> call, Response<SupportViewResponse> response) {
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<SupportViewResponse> call, Throwable t) {
                showMessageRes(R.string.error_string, R.string.fetch_failed);
                hideProgress();
            }
        });
    }

}
