/*
 * Retrofit call that fetches the profile as a ProfileResponse, handed back as an unsent Call.
 */
package app.api;

import com.bravelix.request.ProfileRequest;
import com.bravelix.response.ProfileResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface ProfileService {

    @POST(".")
    Call<ProfileResponse> getProfile(@Body ProfileRequest request);
}
