package connectivity

import android.content.Context
import app.locale2.Connectivity
import network.BaseNetworkMonitor
import javax.inject.Inject

/**
 * The application graph's network monitor (AppComponent.connectivityMonitor()): the system default
 * network watched by network.DefaultNetworkMonitor over the application's Context, already monitoring.
 */
class ConnectivityMonitor @Inject constructor(context: Context) : Connectivity by BaseNetworkMonitor.create(context)
