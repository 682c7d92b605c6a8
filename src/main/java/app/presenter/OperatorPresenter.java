/*
 * Requests the operator list under the "pack_opt" action, which takes nothing beyond the stored
 * domain and device id. fetchOperators shows progress, enqueues the call, and on any HTTP reply
 * posts the body tagged with classTag before hiding progress. On a transport failure it hides
 * progress and shows an error message.
 */
package app.presenter;

import android.content.Context;

import app.api.OperatorService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.OperatorRequest;
import com.bravelix.response.OperatorResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OperatorPresenter extends BasePresenter {
    /**
     * Tag carried by every event this presenter posts.
     */
    public static Integer classTag = OperatorPresenter.class.getName().hashCode();

    public OperatorPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void fetchOperators() {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final OperatorService operatorService = retrofit.create(OperatorService.class);

        OperatorRequest operatorRequest = new OperatorRequest(domain, "pack_opt", deviceId);
        Call<OperatorResponse> call = operatorService.getOperators(operatorRequest);
        showProgress();
        call.enqueue(new Callback<OperatorResponse>() {
            @Override
            public void onResponse(Call<OperatorResponse> call, Response<OperatorResponse> response) {
                // No status or content check here, so an error status yields a posted event whose
                // body is null.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<OperatorResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.login_failed));
            }
        });
    }

}
