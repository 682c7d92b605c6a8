/*
 * Submits a two-step PIN and relays the server's answer. submitTwoStep reads the stored domain and
 * device id, builds the request, shows progress and enqueues it. Each HTTP reply is posted with
 * classTag and progress is hidden afterwards, with no check of status or content; a transport
 * failure hides progress and shows the two-step error.
 */
package app.presenter;

import android.content.Context;

import app.api.TwoStepService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.TwoStepRequest;
import com.bravelix.response.TwoStepResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TwoStepPresenter extends BasePresenter {
    /**
     * Tag subscribers see on this presenter's events.
     */
    public static Integer classTag = TwoStepPresenter.class.getName().hashCode();

    public TwoStepPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }


    /**
     * The PIN is sent unchanged as the last request field. Whether it is valid is decided only by
     * the server's reply, which goes to subscribers.
     */
    public void submitTwoStep(String pin) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final TwoStepService twoStepService = retrofit.create(TwoStepService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // Field order here is domain, action "2step", device id, then PIN.
        TwoStepRequest twoStepRequest = new TwoStepRequest(domain, "2step", deviceId, pin);
        Call<TwoStepResponse> call = twoStepService.verifyTwoStep(twoStepRequest);
        showProgress();
        call.enqueue(new Callback<TwoStepResponse>() {
            @Override
            public void onResponse(Call<TwoStepResponse> call, Response<TwoStepResponse> response) {
                // A rejected PIN and an HTTP error both arrive here; for a non-2xx status the
                // posted body is null.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<TwoStepResponse> call, Throwable t) {
                hideProgress();
                // Only transport failures reach this path.
                showMessage(context.getString(R.string.error_string), context.getString(R.string.two_step_failed));
            }
        });
    }

}
