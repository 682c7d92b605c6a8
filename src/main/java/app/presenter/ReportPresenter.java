/*
 * Requests report data with the "report" action and publishes the reply. fetchReport collects the
 * stored domain and device id, shows progress and enqueues the call. Any HTTP reply is posted with
 * classTag and progress then hides, while a transport failure hides progress and shows the fetch
 * error.
 */
package app.presenter;

import android.content.Context;

import app.api.ReportService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.ReportRequest;
import com.bravelix.response.ReportResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ReportPresenter extends BasePresenter {
    /**
     * Marks events from this presenter.
     */
    public static Integer classTag = ReportPresenter.class.getName().hashCode();

    public ReportPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * Takes no arguments; every request field comes from session storage, the device or a
     * constant.
     */
    public void fetchReport() {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final ReportService reportService = retrofit.create(ReportService.class);

        ReportRequest reportRequest = new ReportRequest(domain, "report", deviceId);
        Call<ReportResponse> call = reportService.getReport(reportRequest);
        showProgress();
        call.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                // No status check: on an error status Retrofit's body() is null and that null is
                // what subscribers get.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.fetch_failed));
            }
        });
    }

}
