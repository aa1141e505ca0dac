/*
 * Reports whether the device has an active network of a usable type. Below API 23 it reads the
 * deprecated NetworkInfo, and from API 23 on it reads NetworkCapabilities. It returns false when
 * there is no active network.
 */
package technology.dubaileading.maccessteam.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

class Utils {
    companion object {
        fun isNetworkConnected(context: Context): Boolean {
            val conxMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Below M, the device counts as online only if it is connected over Wi-Fi or mobile.
            // Ethernet is not accepted on this path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val activeNetwork: NetworkInfo? = conxMgr.activeNetworkInfo
                if (null != activeNetwork)
                    return activeNetwork.isConnected && (activeNetwork.type == ConnectivityManager.TYPE_WIFI
                            || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
            } else {
                conxMgr.activeNetwork?.let {
                    val nwCapabilities: NetworkCapabilities = conxMgr
                        .getNetworkCapabilities(it)!!
                    // Only the transport type is checked, not internet validation, so Wi-Fi
                    // without internet access still returns true.
                    return nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            }
            return false
        }
    }
}
