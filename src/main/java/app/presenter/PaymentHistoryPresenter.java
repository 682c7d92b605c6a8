package app.presenter;

import android.content.Context;

import app.api.PaymentService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.PaymentHistoryRequest;
import com.bravelix.response.PaymentHistoryResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads payment history for a date range.
 */
public class PaymentHistoryPresenter extends BasePresenter {
    public static Integer classTag = PaymentHistoryPresenter.class.getName().hashCode();

    public PaymentHistoryPresenter(Context context, final PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * Shortcut that fixes the uri to "requests". The other arguments pass through unchanged.
     */
    public void fetchRequests(String number, String limit, String action) {
        fetchPaymentHistory(number, limit, action, "requests");
    }

    /**
     * The values are passed as strings without parsing or checks, so their format must match what
     * the server expects.
     */
    public void fetchPaymentHistory(String number, String limit, String action, String uri) {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final PaymentService paymentService = retrofit.create(PaymentService.class);

        // The constructor order is domain, action, uri, device id, number, limit. This is not the
        // method's parameter order, so keep the mapping when editing.
        PaymentHistoryRequest paymentHistoryRequest = new PaymentHistoryRequest(domain, action, uri, deviceId,
                number, limit);
        Call<PaymentHistoryResponse> call = paymentService.getPaymentHistory(paymentHistoryRequest);
        showProgress();
        call.enqueue(new Callback<PaymentHistoryResponse>() {
            @Override
            public void onResponse(Call<PaymentHistoryResponse> call, Response<PaymentHistoryResponse> response) {
                // Here the spinner closes before the event is posted, the reverse of most
                // presenters.
                hideProgress();
                eventBus.post(new ResponseEvent(response.body(), classTag));
            }

            @Override
            public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
                showMessage(context.getString(R.string.error_string), context.getString(R.string.history_failed));
                hideProgress();
            }
        });
    }

}
