/*
 * Loads received payments under the "payments_receive" action, reusing the request, response and
 * service method of the payment-history parent screen. The unfiltered entry point delegates with
 * an empty reseller id, and both routes build the same four-field request, show progress and
 * enqueue it. Any HTTP reply is posted on the event bus with classTag and then progress is hidden;
 * a transport failure shows the history error and hides progress.
 */
package app.presenter;

import android.content.Context;

import app.api.PaymentService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.PaymentHistoryParentRequest;
import com.bravelix.response.PaymentHistoryParentResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaymentReceivePresenter extends BasePresenter {
    // Uses the same tag as PaymentHistoryParentPresenter.
    public static Integer classTag = PaymentHistoryParentPresenter.class.getName().hashCode();

    public PaymentReceivePresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * Unfiltered entry point. It sends an empty string as the reseller id.
     */
    public void fetchReceivedPayments() {
        fetchReceivedPaymentsFiltered("");
    }

    /**
     * resellerId is passed through unchanged; only the action string differs from the history
     * parent request.
     */
    public void fetchReceivedPaymentsFiltered(String resellerId) {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final PaymentService paymentService = retrofit.create(PaymentService.class);

        PaymentHistoryParentRequest paymentReceiveRequest = new PaymentHistoryParentRequest(
                domain, "payments_receive", resellerId, deviceId);
        Call<PaymentHistoryParentResponse> call = paymentService.getPaymentHistoryParent(paymentReceiveRequest);
        showProgress();
        call.enqueue(new Callback<PaymentHistoryParentResponse>() {
            @Override
            public void onResponse(Call<PaymentHistoryParentResponse> call, Response<PaymentHistoryParentResponse> response) {
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<PaymentHistoryParentResponse> call, Throwable t) {
                showMessage(context.getString(R.string.error_string), context.getString(R.string.history_failed));
                hideProgress();
            }
        });
    }

}
