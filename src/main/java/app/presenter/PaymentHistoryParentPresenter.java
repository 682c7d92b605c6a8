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

/**
 * Loads parent payment history. PaymentReceivePresenter shares this tag, so events from both look
 * alike to subscribers.
 */
public class PaymentHistoryParentPresenter extends BasePresenter {
    public static Integer classTag = PaymentHistoryParentPresenter.class.getName().hashCode();

    public PaymentHistoryParentPresenter(Context context, final PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * This is the unfiltered entry point. It sends an empty string, never null, as the reseller id.
     */
    public void fetchPaymentHistory() {
        fetchPaymentHistoryFiltered("");
    }

    /**
     * The reseller id goes into the request unchanged under the "payments" action. Empty and
     * non-empty values use the same path.
     */
    public void fetchPaymentHistoryFiltered(String resellerId) {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final PaymentService paymentService = retrofit.create(PaymentService.class);

        // Argument order is domain, action, reseller id, device id.
        PaymentHistoryParentRequest paymentHistoryParentRequest = new PaymentHistoryParentRequest(
                domain, "payments", resellerId, deviceId);
        Call<PaymentHistoryParentResponse> call = paymentService.getPaymentHistoryParent(paymentHistoryParentRequest);
        showProgress();
        call.enqueue(new Callback<PaymentHistoryParentResponse>() {
            @Override
            public void onResponse(Call<PaymentHistoryParentResponse> call, Response<PaymentHistoryParentResponse> response) {
                // The raw body is posted, null on non-2xx replies, and the spinner is hidden
                // afterwards.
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
