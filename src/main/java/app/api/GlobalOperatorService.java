/*
 * Retrofit call that fetches the global operators; it shares the "." path with the other services,
 * so only the request body tells the calls apart.
 */
package app.api;

import com.bravelix.request.GlobalOperatorRequest;
import com.bravelix.response.GlobalOperatorResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface GlobalOperatorService {

    @POST(".")
    Call<GlobalOperatorResponse> getGlobalOperators(@Body GlobalOperatorRequest request);
}
