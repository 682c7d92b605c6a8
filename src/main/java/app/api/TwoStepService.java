/*
 * Retrofit call that verifies the two-step check, returned as an unsent Call for the caller to
 * enqueue.
 */
package app.api;

import com.bravelix.request.TwoStepRequest;
import com.bravelix.response.TwoStepResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface TwoStepService {

    @POST(".")
    Call<TwoStepResponse> verifyTwoStep(@Body TwoStepRequest request);
}
