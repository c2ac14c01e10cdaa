// Stand-in for the Mi game center SDK (a sign-in service, not rebuilt): init finishes at once with
// every permission granted.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

public class MiCommplatform {
    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        Log.i("MiCommplatform", "init " + appInfo.getAppId());
        listener.finishInitProcess(Collections.<String>emptyList(), 0);
    }
}
