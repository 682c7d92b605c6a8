/*
 * Submits a bill payment and reports the result to the user in a dialog. submitBillPayment
 * collects the stored domain and device id, builds the payment request, shows the spinner and
 * enqueues the call. The main-thread callback then picks the dialog by the response value, while
 * HTTP errors and transport failures share onFailure, which shows the billpay-failed message.
 */
package app.presenter;

import android.content.Context;

import app.api.BillpayService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;
import app.util.StringUtils;

import com.bravelix.request.BillpayRequest;
import com.bravelix.response.BillpayResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Pays a bill under the "billpay" action. The reply is shown in a dialog instead of on the event
 * bus, which is why there is no classTag field.
 */
public class PaymentPresenter extends DialogBasePresenter {

    public PaymentPresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    /**
     * The account number goes out as receiver and the reference as note, with the PIN from the
     * popup ("" where none is asked).
     */
    public void submitBillPayment(String provider, String acTitle, String acArea, String number, String amount, String reference, String pin) {
        final String domain = SessionStore.getDomain(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        final BillpayService billpayService = retrofit.create(BillpayService.class);
        String deviceId = DeviceIdProvider.getDeviceId(context);

        // Argument order matters: provider, account title, area, number, amount, reference and pin
        // follow the action, with the device id last.
        BillpayRequest billpayRequest = new BillpayRequest(domain, "billpay", provider, acTitle, acArea, number,
                amount, reference, pin, deviceId);
        Call<BillpayResponse> call = billpayService.submitBillPayment(billpayRequest);
        showProgress();
        call.enqueue(new Callback<BillpayResponse>() {
            @Override
            public void onResponse(Call<BillpayResponse> call, Response<BillpayResponse> response) {
                // A non-success status is routed into onFailure, so the spinner and the error
                // message are handled once.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                hideProgress();
                // The body is read once and supplies both the title, which is the response value,
                // and the message, data.message, in either branch.
                BillpayResponse billpayResponse = response.body();
                // An accepted payment closes the screen on OK. A refused one keeps the form open
                // so it can be corrected.
                if (StringUtils.areEqual(billpayResponse.getResponse(), "VALID")) {
                    showFinishDialog(billpayResponse.getResponse(), billpayResponse.getData().getMessage());
                } else {
                    showMessage(billpayResponse.getResponse(), billpayResponse.getData().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BillpayResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.billpay_failed));
            }
        });
    }

}
