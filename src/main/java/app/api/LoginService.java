/*
 * Retrofit call that sends the login request; the Call does nothing until a caller executes or
 * enqueues it.
 */
package app.api;

import com.bravelix.request.LoginRequest;
import com.bravelix.response.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface LoginService {

    @POST(".")
    Call<LoginResponse> login(@Body LoginRequest request);
}
