/*
 * Retrofit call that fetches providers, returned as a Call the caller must execute or enqueue
 * before anything is sent.
 */
package app.api;

import com.bravelix.request.ProviderRequest;
import com.bravelix.response.ProviderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface ProviderService {

    @POST(".")
    Call<ProviderResponse> getProviders(@Body ProviderRequest request);
}
