// Stand-in: what the stand-in ad loaders of the Xiaomi ad mediation SDK share. Like an ad SDK, they
// fail to load when the device has no connected network.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public abstract class MMAdBase {
    protected final Context context;
    protected final String tagId;

    protected MMAdBase(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /** Logs the load of this slot; gives the error the load fails with, or null when online. */
    protected MMAdError startLoad() {
        Log.i(getClass().getSimpleName(), "load " + tagId);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new MMAdError("no network");
    }
}
