/*
 * Declares connection state, network type and name, and Observable streams of Boolean changes.
 */
package app.locale2

import io.reactivex.rxjava3.core.Observable

interface Connectivity {
  val isConnected: Boolean
  val lastConnected: Boolean?
  val connectedFlow: Observable<Boolean>
  val networkType: String?
  val networkName: String?
  val networkFlow: Observable<Boolean>
}
