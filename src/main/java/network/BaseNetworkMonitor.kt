/*
 * Implements Connectivity on top of Android's ConnectivityManager and TelephonyManager. Subclasses
 * drive the live state: they call setConnected and push values into networkFlow and connectedFlow.
 * This class answers point-in-time queries, such as roaming status and transport name, on demand
 * from the active network. Factory.create builds the default subclass and starts its callbacks
 * before returning it.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import app.locale2.Connectivity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseNetworkMonitor(
    private val context: Context
) : Connectivity {

    protected val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * BehaviorSubject replays its latest value to new subscribers; it stays empty until the first
     * callback arrives.
     */
    private val connectionSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * PublishSubject gives subscribers only the values sent after they subscribe.
     */
    private val connectionState: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Written by subclass callbacks and read through isConnected from any thread, so Volatile
     * makes each write visible; it starts false.
     */
    @Volatile
    private var _isConnected = false

    protected fun setConnected(value: Boolean) {
        _isConnected = value
    }

    /**
     * Used on API 28 and up. The first matching transport wins in the listed order, so a VPN
     * running over Wi-Fi reports WIFI. It returns null when there is no active network or no
     * listed transport, and it appends any NetworkInfo subtype, giving for example "CELLULAR LTE".
     */
    private fun getTransportLabel(): String? {
        val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return null
        val base = when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "BLUETOOTH"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> "WIFI_AWARE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> "LOWPAN"
            else -> null
        } ?: return null

        val suffix = connectivityManager.activeNetworkInfo?.subtypeName
        return if (suffix.isNullOrBlank()) base else "$base $suffix"
    }

    /**
     * Used below API 28 and built from NetworkInfo names, giving for example "MOBILE LTE", or just
     * the type name when the subtype is blank.
     */
    private fun getNetworkTypeLabel(): String? {
        val info = connectivityManager.activeNetworkInfo ?: return null
        val subtype = info.subtypeName
        return if (subtype.isNullOrBlank()) info.typeName else "${info.typeName} $subtype"
    }

    /**
     * Reports roaming: on API 28 and up it is true when the active network lacks NOT_ROAMING, and
     * it is null when there is no active network.
     */
    override val lastConnected: Boolean? get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            caps?.let { !it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) }
        } else {
            connectivityManager.activeNetworkInfo?.isRoaming
        }

    /**
     * Reads the operator name from TelephonyManager, not a connection type.
     */
    override val networkType: String? get() = telephonyManager.networkOperatorName

    override val connectedFlow: PublishSubject<Boolean> get() = connectionState
    override val networkFlow: BehaviorSubject<Boolean> get() = connectionSubject
    override val networkName: String? get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getTransportLabel() else getNetworkTypeLabel()
    override val isConnected get() = _isConnected

    companion object Factory {
        /**
         * Calls startMonitoring here, so the flows and isConnected get updates without any further
         * step by the caller.
         */
        fun create(context: Context): Connectivity = DefaultNetworkMonitor(context).apply { startMonitoring() }
    }
}
