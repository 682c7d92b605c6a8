/*
 * Retrofit call that fetches a support item for viewing; replying to it goes through
 * SupportService instead.
 */
package app.api;

import com.bravelix.request.SupportViewRequest;
import com.bravelix.response.SupportViewResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface SupportViewService {

    @POST(".")
    Call<SupportViewResponse> viewSupport(@Body SupportViewRequest request);
}
