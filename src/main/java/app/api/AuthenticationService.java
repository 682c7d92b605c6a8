/*
 * Retrofit calls that change the password and the PIN, both posting to the base URL itself.
 */
package app.api;

import com.bravelix.request.ChangeAuthenticationRequest;
import com.bravelix.response.ChangePasswordResponse;
import com.bravelix.response.ChangePinResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthenticationService {
    @POST(".")
    Call<ChangePasswordResponse> changePassword(@Body ChangeAuthenticationRequest request);

    /**
     * Takes the same request type as changePassword; only the reply type differs.
     */
    @POST(".")
    Call<ChangePinResponse> changePin(@Body ChangeAuthenticationRequest request);
}
