/*
 * Reports whether the device has a connected active network, using the system connectivity
 * service. A missing service, no active network or any exception all give false.
 */
package com.bugfender.sdk.cache;

import support.internal.common.util.JsonUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public final Context context;

    public NetworkChecker(Context context)
    {
        JsonUtils.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    public boolean isNetworkAvailable()
    {
        try
        {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null)
            {
                NetworkInfo info = manager.getActiveNetworkInfo();
                // With no active network, info is null and the result is false.
                return info != null && info.isConnected();
            }
            return false;
        }
        catch (Exception e)
        {
            return false;
        }
    }

}
