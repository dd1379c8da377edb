/*
 * Reports whether a mobile or Wi-Fi network is currently connected. isConnectingToInternet queries
 * ConnectivityManager on every call and inspects only network state, without sending any request.
 */
package com.fendevel.hello2health;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
	private Context _context;
	private boolean connected;
	public ConnectionDetector(Context context){
		this._context = context;
	}
    public Boolean isConnectingToInternet(){
        // The stored context must supply the connectivity service, and the callers shown pass the
        // application context.
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device may lack either network type, in which case its info is null
        if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED)
                && (wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED))
        {
            // Returned only when each network type is missing or is not CONNECTED; for example,
            // Wi-Fi connected with mobile off gives true.
            return false;
        }
        connected=true;
        return connected;
    }
    
}
