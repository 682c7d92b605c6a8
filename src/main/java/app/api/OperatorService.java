/*
 * Retrofit call that fetches operators; it shares the "." path with every other service and
 * differs only in its request and reply types.
 */
package app.api;

import com.bravelix.request.OperatorRequest;
import com.bravelix.response.OperatorResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface OperatorService {

    @POST(".")
    Call<OperatorResponse> getOperators(@Body OperatorRequest request);
}
