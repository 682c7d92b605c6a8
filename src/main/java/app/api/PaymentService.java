/*
 * Two Retrofit calls for payment history, getPaymentHistory and getPaymentHistoryParent, each with
 * its own request and reply types. Both post to the same path, so the request body is the only
 * thing that sets them apart.
 */
package app.api;

import com.bravelix.request.PaymentHistoryParentRequest;
import com.bravelix.request.PaymentHistoryRequest;
import com.bravelix.response.PaymentHistoryParentResponse;
import com.bravelix.response.PaymentHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface PaymentService {

    @POST(".")
    Call<PaymentHistoryResponse> getPaymentHistory(@Body PaymentHistoryRequest request);

    @POST(".")
    Call<PaymentHistoryParentResponse> getPaymentHistoryParent(@Body PaymentHistoryParentRequest request);
}
