/*
 * Retrofit call that fetches offer details, returned as a Call that the caller runs with execute
 * or enqueue.
 */
package app.api;

import com.bravelix.request.OfferRequest;
import com.bravelix.response.OfferResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface OfferService {

    @POST(".")
    Call<OfferResponse> getOfferDetails(@Body OfferRequest request);
}
