/*
 * Retrofit calls for support: open a new one, list them, and reply to one. All of them post to the
 * base URL itself.
 */
package app.api;

import com.bravelix.request.SupportListRequest;
import com.bravelix.request.SupportNewRequest;
import com.bravelix.request.SupportReplyRequest;
import com.bravelix.response.SupportListResponse;
import com.bravelix.response.SupportNewResponse;
import com.bravelix.response.SupportReplyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SupportService {
    @POST(".")
    Call<SupportNewResponse> newSupport(@Body SupportNewRequest request);

    /**
     * Viewing a single support item is a separate service, SupportViewService.
     */
    @POST(".")
    Call<SupportListResponse> getSupportList(@Body SupportListRequest request);

    @POST(".")
    Call<SupportReplyResponse> replySupport(@Body SupportReplyRequest request);
}
