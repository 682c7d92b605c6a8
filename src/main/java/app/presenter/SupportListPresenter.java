/*
 * Fetches the user's support tickets and posts a valid reply to the screen as a tagged event.
 * fetchSupportList builds the request from the stored domain and device id, shows the spinner and
 * enqueues it. A reply other than VALID only hides the spinner, with no event and no message,
 * while HTTP errors and transport failures share onFailure and its fetch-failed dialog.
 */
package app.presenter;

import android.content.Context;

import app.api.SupportService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;
import app.util.StringUtils;

import com.bravelix.request.SupportListRequest;
import com.bravelix.response.SupportListResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the user's support tickets ("support"/"list").
 */
public class SupportListPresenter extends BasePresenter {
    /**
     * The class name's hash, used to tell a SupportListResponse event apart from other presenters'
     * events.
     */
    public static Integer classTag = SupportListPresenter.class.getName().hashCode();

    public SupportListPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void fetchSupportList() {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final SupportService supportService = retrofit.create(SupportService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // The two strings give action "support" and sub-action "list"; SupportPresenter uses the
        // same action with "new".
        SupportListRequest supportListRequest = new SupportListRequest(domain, "support", "list", deviceId);
        Call<SupportListResponse> call = supportService.getSupportList(supportListRequest);
        showProgress();
        call.enqueue(new Callback<SupportListResponse>() {
            @Override
            public void onResponse(Call<SupportListResponse> call, Response<SupportListResponse> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                // Only a "VALID" reply carries the list, so only that one is posted.
                if (StringUtils.areEqual(response.body().getResponse(), "VALID")) {
                    eventBus.post(new ResponseEvent(response.body(), classTag));
                }
            }

            @Override
            public void onFailure(Call<SupportListResponse> call, Throwable t) {
                hideProgress();
                // Resource-id form of showMessage, with the same title and body as
                // ResellerListPresenter's failure.
                showMessageRes(R.string.error_string, R.string.fetch_failed);
            }
        });
    }

}
