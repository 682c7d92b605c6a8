/*
 * Fetches the profile for the current session with the "profile" action and broadcasts the reply.
 * fetchProfile gathers the stored domain and device id, shows progress and enqueues the call. Each
 * HTTP reply is posted with classTag before progress is hidden, while a transport failure hides
 * progress and shows the fetch error.
 */
package app.presenter;

import android.content.Context;

import app.api.ProfileService;
import app.network.ApiClient;
import app.network.DeviceIdProvider;
import app.util.SessionStore;

import com.bravelix.request.ProfileRequest;
import com.bravelix.response.ProfileResponse;
import com.nflexi24.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProfilePresenter extends BasePresenter {
    /**
     * Identifies this presenter's events on the bus.
     */
    public static Integer classTag = ProfilePresenter.class.getName().hashCode();

    public ProfilePresenter(Context context, PresenterView presenterView) {
        super(context, presenterView);
    }

    public void fetchProfile() {
        Retrofit retrofit = ApiClient.getRetrofit(context);
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String domain = SessionStore.getDomain(context);
        final ProfileService profileService = retrofit.create(ProfileService.class);

        ProfileRequest profileRequest = new ProfileRequest(domain, "profile", deviceId);
        Call<ProfileResponse> call = profileService.getProfile(profileRequest);
        showProgress();
        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // The reply is not inspected here; an error status still posts an event, with a
                // null body.
                eventBus.post(new ResponseEvent(response.body(), classTag));
                hideProgress();
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                hideProgress();
                showMessage(context.getString(R.string.error_string), context.getString(R.string.fetch_failed));
            }
        });
    }

}
