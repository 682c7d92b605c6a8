/*
 * Retrofit call that asks the server for an OTP, returned as an unsent Call for the caller to
 * enqueue.
 */
package app.api;

import com.bravelix.request.OtpRequest;
import com.bravelix.response.OtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface OtpService {

    @POST(".")
    Call<OtpResponse> requestOtp(@Body OtpRequest request);
}
