/*
 * Loads dashboard data for the current session and hands it to event subscribers. fetchDashboard
 * reads the stored domain and the device id, builds a request, and sends it asynchronously through
 * the shared Retrofit client. The progress indicator is shown just before enqueueing and hidden in
 * both callbacks. Replies are posted on the event bus tagged with classTag, whatever their
 * content, while transport failures become an error message instead.
 */
package app.presenter;

import android.content.Context;

import app.api.DashboardService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.DashboardRequest;
import com.bravelix.response.DashboardResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DashboardPresenter extends BasePresenter {
    /**
     * Hash of the fully qualified class name, attached to each posted event so replies from this
     * presenter can be told apart.
     */
    public static Integer classTag = DashboardPresenter.class.getName().hashCode();

    public DashboardPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void fetchDashboard() {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final DashboardService dashboardService = retrofit.create(DashboardService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // The value from getDomain goes in the request's first slot, followed by the "dashboard"
        // action and the device id.
        DashboardRequest dashboardRequest = new DashboardRequest(domain, "dashboard", deviceId);
        Call<DashboardResponse> call = dashboardService.getDashboard(dashboardRequest);
        showProgress();
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // Retrofit calls onResponse for any HTTP reply, so a non-2xx status posts an event
                // with a null body.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.login_failed));
            }
        });
    }

}
