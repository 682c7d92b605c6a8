/*
 * Sends one balance payment for a reseller and reports the result. It builds a PaymentRequest from
 * the stored domain and the device id, posts it through ResellerService, and shows progress while
 * the call is in flight. On a reply it posts a ResponseEvent tagged with TAG on the event bus.
 * HTTP errors and transport failures both end in a generic failure message, with no event posted.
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

import com.bravelix.request.PaymentRequest;
import com.bravelix.response.PaymentResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adds balance to (type 1) or takes it back from (type 3) a reseller under the "payment" action.
 */
public class PaymentPresenter extends BasePresenter {
    /**
     * Derived from the hash of the class name; ResponseEvent carries it so a receiver can tell
     * this presenter's replies from others on the bus.
     */
    public static Integer TAG = PaymentPresenter.class.getName().hashCode();

    public PaymentPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void submitPayment(String userId, Integer amount, Integer type, String remarks) {
        final String domain = SessionStore.getDomain(context);
        // A new service proxy is created on every call, from the Retrofit instance that ApiClient
        // returns for this context.
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final ResellerService resellerService = retrofit.create(ResellerService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // The remarks go out under the key desc.
        PaymentRequest paymentRequest = new PaymentRequest(domain, "payment", userId, amount, type, remarks, deviceId);
        Call<PaymentResponse> call = resellerService.submitPayment(paymentRequest);
        showProgress();
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is sent to onFailure, so it hides the progress and shows
                    // the same generic error as a network failure, and no event is posted.
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                PaymentResponse paymentResponse = response.body();
                // The screen closes on "VALID", so only a refusal is shown, with the server's
                // reason. The event goes out either way.
                if (!StringUtils.areEqual(paymentResponse.getResponse(), "VALID")) {
                    showMessage(paymentResponse.getResponse(), paymentResponse.getData().getMessage());
                }
                eventBus.post(new ResponseEvent(paymentResponse, TAG));
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.payment_failed));
            }
        });
    }

}
