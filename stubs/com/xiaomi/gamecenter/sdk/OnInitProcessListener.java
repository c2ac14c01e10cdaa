// Stand-in for the Mi game center SDK's init callback.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> permissionsWithNoGranted, int initStatus);

    void onMiSplashEnd();
}
