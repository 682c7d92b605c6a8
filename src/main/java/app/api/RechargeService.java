/*
 * A single Retrofit call that sends a recharge to the base URL itself and reads the reply as a
 * SendResponse.
 */
package app.api;

import com.bravelix.request.SendRequest;
import com.bravelix.response.SendResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RechargeService {
    @POST(".")
    Call<SendResponse> sendRecharge(@Body SendRequest request);
}
