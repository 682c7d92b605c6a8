/*
 * Retrofit call that fetches the dashboard; the returned Call sends nothing until it is executed
 * or enqueued.
 */
package app.api;

import com.bravelix.request.DashboardRequest;
import com.bravelix.response.DashboardResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface DashboardService {

    @POST(".")
    Call<DashboardResponse> getDashboard(@Body DashboardRequest request);
}
