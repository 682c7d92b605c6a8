/*
 * Asks the server for the signed-in user's reseller list and hands a successful reply to the
 * screen through the event bus. fetchResellers builds a Retrofit client for the stored domain and
 * sends the domain, the action and this device's id. It shows the spinner until a reply or a
 * failure arrives, and both failure paths end in the same fetch-failed dialog.
 */
package app.core.presenter;

import android.content.Context;

import app.api.ResellerService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.presenter.BasePresenter;
import app.presenter.PresenterView;
import app.presenter.ResponseEvent;
import app.util.SessionStore;
import app.util.StringUtils;

import com.bravelix.request.ResellerRequest;
import com.bravelix.response.ResellerResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the signed-in user's resellers under the "reseller" action.
 */
public class ResellerListPresenter extends BasePresenter {
    /**
     * Stamped on every posted event so a receiver can tell this presenter's replies apart; it is
     * the class name's hash, so it is the same on every run of the same build.
     */
    public static Integer TAG = ResellerListPresenter.class.getName().hashCode();

    public ResellerListPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void fetchResellers() {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final ResellerService resellerService = retrofit.create(ResellerService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        ResellerRequest resellerRequest = new ResellerRequest(domain, "reseller", deviceId);
        Call<ResellerResponse> call = resellerService.getResellers(resellerRequest);
        showProgress();
        call.enqueue(new Callback<ResellerResponse>() {
            @Override
            public void onResponse(Call<ResellerResponse> call, Response<ResellerResponse> response) {
                // A non-success HTTP status is wrapped in an HttpException and sent through
                // onFailure, so the spinner is hidden and the error shown in one place.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The spinner is hidden before the VALID check, so a refused reply ends quietly,
                // with no event and no message.
                hideProgress();
                // Only a "VALID" reply carries the list, so only that one is posted.
                if (StringUtils.areEqual(response.body().getResponse(), "VALID")) {
                    eventBus.post(new ResponseEvent(response.body(), TAG));
                }
            }

            @Override
            public void onFailure(Call<ResellerResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.fetch_failed));
            }
        });
    }

}
