// Stand-in for a Firebase Remote Config value.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value
}
