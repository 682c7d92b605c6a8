/*
 * Loads the provider list under the "bill_opt" action and publishes it. fetchProviders reads the
 * stored domain, builds the service from the shared client, adds the device id, shows progress and
 * enqueues. Any HTTP reply is posted with classTag and then progress hides; a transport failure
 * hides progress and shows the fetch error.
 */
package app.presenter;

import android.content.Context;

import app.api.ProviderService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.ProviderRequest;
import com.bravelix.response.ProviderResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProviderPresenter extends BasePresenter {
    /**
     * Source tag for events posted below.
     */
    public static Integer classTag = ProviderPresenter.class.getName().hashCode();

    public ProviderPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void fetchProviders() {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final ProviderService providerService = retrofit.create(ProviderService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        ProviderRequest providerRequest = new ProviderRequest(domain, "bill_opt", deviceId);
        Call<ProviderResponse> call = providerService.getProviders(providerRequest);
        showProgress();
        call.enqueue(new Callback<ProviderResponse>() {
            @Override
            public void onResponse(Call<ProviderResponse> call, Response<ProviderResponse> response) {
                // Posted as received: neither status nor body is checked, so a failed HTTP status
                // delivers a null body to subscribers.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<ProviderResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.fetch_failed));
            }
        });
    }

}
