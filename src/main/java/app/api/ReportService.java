/*
 * Retrofit call that fetches a report, returned as an unsent Call for the caller to execute or
 * enqueue.
 */
package app.api;

import com.bravelix.request.ReportRequest;
import com.bravelix.response.ReportResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call posts its request as JSON to the base URL itself.
 */
public interface ReportService {

    @POST(".")
    Call<ReportResponse> getReport(@Body ReportRequest request);
}
