/*
 * Wraps the single profile object found under the profile key inside a ProfileResponse's data, so
 * the path is getData().getProfile().
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"profile"})
public class ProfileDataResponse {

    // Null when the profile key is missing.
    @SerializedName("profile")
    private ProfileDataProfileResponse profile;

    public ProfileDataProfileResponse getProfile() {
        return profile;
    }

    public void setProfile(ProfileDataProfileResponse profile) {
        this.profile = profile;
    }
}
