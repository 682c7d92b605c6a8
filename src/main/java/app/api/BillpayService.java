/*
 * A single Retrofit call that posts a bill payment to the base URL itself and reads the reply as a
 * BillpayResponse.
 */
package app.api;

import com.bravelix.request.BillpayRequest;
import com.bravelix.response.BillpayResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BillpayService {
    @POST(".")
    Call<BillpayResponse> submitBillPayment(@Body BillpayRequest request);
}
