// Stand-in for TalkingData's player profile: logs the profile id and type.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    private final String profileId;

    private TDGAProfile(String profileId) {
        this.profileId = profileId;
    }

    public static TDGAProfile setProfile(String profileId) {
        return new TDGAProfile(profileId);
    }

    public void setProfileType(ProfileType type) {
        Log.i("TDGAProfile", "profile " + profileId + " " + type);
    }

    public enum ProfileType {
        ANONYMOUS
    }
}
