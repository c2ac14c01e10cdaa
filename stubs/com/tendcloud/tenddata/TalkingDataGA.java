// Stand-in for TalkingData's game analytics (an analytics service, not rebuilt): logs what it is
// given; the device id is the device's ANDROID_ID.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class TalkingDataGA {
    public static void init(Context context, String appId, String channel) {
        Log.i("TalkingDataGA", "init " + appId + " channel " + channel);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
