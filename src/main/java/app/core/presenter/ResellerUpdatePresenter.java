/*
 * Sends a reseller's edited details to the server and reports the outcome in a dialog.
 * updateReseller reads the stored domain and device id, turns the chosen permission ids into the
 * request's permission entries, and enqueues the call with the spinner shown. A successful HTTP
 * reply opens a dialog built from the reply; an HTTP error or a transport failure hides the
 * spinner and shows the reseller-failed message instead.
 */
package app.core.presenter;

import android.content.Context;
import android.content.DialogInterface;

import app.api.ResellerService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.presenter.DialogBasePresenter;
import app.presenter.PresenterView;
import app.util.SessionStore;

import com.bravelix.request.ResellerAddEditRequest;
import com.bravelix.request.ResellerAddPermissionRequest;
import com.bravelix.response.ResellerAddEditResponse;
import com.nflexi24.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Edits a reseller ("edit_reseller") and reports the server's reply in a dialog instead of on the
 * event bus, which is why there is no TAG field.
 */
public class ResellerUpdatePresenter extends DialogBasePresenter {

    public ResellerUpdatePresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * A blank password or pin keeps the reseller's old one. The reply's dialog runs
     * yesButtonListener on OK, whatever the response value.
     */
    public void updateReseller(String id, String username, String password, String mobile, String pin, String fullname,
                               String email, List<Integer> permissionIds, DialogInterface.OnClickListener yesButtonListener) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final ResellerService resellerService = retrofit.create(ResellerService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // The eleven-argument form carries the reseller's id as res_userid, right after the
        // username.
        ResellerAddEditRequest resellerAddEditRequest = new ResellerAddEditRequest(domain, "edit_reseller", username, id,
                password, mobile, pin, fullname, email,
                ResellerAddPermissionRequest.integerListToResellerAddPermissionRequestList(permissionIds), deviceId);
        Call<ResellerAddEditResponse> call = resellerService.addEditReseller(resellerAddEditRequest);
        // The spinner shown here is hidden on every path: in onResponse after a successful status,
        // and in onFailure otherwise.
        showProgress();
        call.enqueue(new Callback<ResellerAddEditResponse>() {
            @Override
            public void onResponse(Call<ResellerAddEditResponse> call, Response<ResellerAddEditResponse> response) {
                // An unsuccessful status is wrapped in an HttpException and passed to onFailure,
                // so its spinner and message handling stay in one place.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                // The title is the response value and the body is data.message, both read straight
                // from the reply, so a refusal appears in the same dialog as an acceptance.
                showAlertDialog(response.body().getResponse(), response.body().getData().getMessage(), yesButtonListener);
            }

            @Override
            public void onFailure(Call<ResellerAddEditResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.reseller_failed));
            }
        });
    }

}
