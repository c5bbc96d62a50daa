/*
 * Shared default Gson instance used by both preference map delegates.
 */
package app.settings2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val gson: Gson = GsonBuilder().create()
