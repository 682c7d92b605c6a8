/*
 * Retrofit calls for resellers: list them, add or edit one, and move balance to or from one. All
 * of them post to the base URL itself.
 */
package app.api;

import com.bravelix.request.PaymentRequest;
import com.bravelix.request.ResellerAddEditRequest;
import com.bravelix.request.ResellerRequest;
import com.bravelix.response.PaymentResponse;
import com.bravelix.response.ResellerAddEditResponse;
import com.bravelix.response.ResellerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ResellerService {
    @POST(".")
    Call<ResellerResponse> getResellers(@Body ResellerRequest request);

    /**
     * One call serves both add and edit; ResellerAddPresenter sends it with the action
     * add_reseller.
     */
    @POST(".")
    Call<ResellerAddEditResponse> addEditReseller(@Body ResellerAddEditRequest request);

    @POST(".")
    Call<PaymentResponse> submitPayment(@Body PaymentRequest request);
}
