/*
 * Three Retrofit calls on rates: list them, edit one, and sync them. All post to the same path, so
 * each request type carries what sets it apart.
 */
package app.api;

import com.bravelix.request.RateEditRequest;
import com.bravelix.request.RatesRequest;
import com.bravelix.request.RatesSyncRequest;
import com.bravelix.response.BillpayResponse;
import com.bravelix.response.RateEditResponse;
import com.bravelix.response.RatesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface RateService {

    @POST(".")
    Call<RatesResponse> getRates(@Body RatesRequest request);

    @POST(".")
    Call<RateEditResponse> updateRate(@Body RateEditRequest request);

    /**
     * The sync reply is read as a BillpayResponse, the same type the bill payment call returns.
     */
    @POST(".")
    Call<BillpayResponse> syncRates(@Body RatesSyncRequest request);
}
