package app.locale2

import qg.o_2

interface Connectivity {
  val isConnected: Boolean
  val lastConnected: Boolean?
  val connectedFlow: o_2<Boolean>
  val networkType: String?
  val networkName: String?
  val networkFlow: o_2<Boolean>
}
