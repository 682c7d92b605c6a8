package app.presenter;

import android.content.Context;

import app.api.GlobalOperatorService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.GlobalOperatorRequest;
import com.bravelix.response.GlobalOperatorResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads operators for a numeric country id.
 */
public class GlobalOperatorPresenter extends BasePresenter {
    public static Integer classTag = GlobalOperatorPresenter.class.getName().hashCode();

    public GlobalOperatorPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * countryId must hold a decimal integer. null or non-numeric text makes Integer.parseInt throw
     * NumberFormatException here, before showProgress, so no spinner is left open and no request
     * is sent.
     */
    public void fetchGlobalOperators(String countryId) {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final GlobalOperatorService globalOperatorService = retrofit.create(GlobalOperatorService.class);

        // The country id is sent as an int, not the caller's string. For example, "07" becomes 7.
        GlobalOperatorRequest globalOperatorRequest = new GlobalOperatorRequest(domain, "global_opt", Integer.parseInt(countryId), deviceId);
        Call<GlobalOperatorResponse> call = globalOperatorService.getGlobalOperators(globalOperatorRequest);
        showProgress();
        call.enqueue(new Callback<GlobalOperatorResponse>() {
            @Override
            public void onResponse(Call<GlobalOperatorResponse> call, Response<GlobalOperatorResponse> response) {
                // Every HTTP reply is forwarded, and a null body is possible on error codes.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<GlobalOperatorResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.login_failed));
            }
        });
    }

}
