/*
 * Chooses, for each TLS connection attempt, the next connection spec in list order that the socket
 * is compatible with, and applies it to the socket. A cursor shared across calls makes
 * configureSecureSocket and connectionFailed alternate. After a failure, the next configure call
 * scans past the spec used last and applies the new one in fallback mode. When no remaining spec
 * fits, an UnknownServiceException lists the specs and the socket's enabled protocols.
 */
package net.melroro

import okhttp3.ConnectionSpec
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.UnknownServiceException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket

class ConnectionSpecSelector(
    private val connectionSpecs: List<ConnectionSpec>,
) {
    /**
     * Index of the first spec not yet tried; it only grows.
     */
    private var nextModeIndex = 0

    /**
     * Tells whether any compatible spec remains after the one last chosen.
     */
    private var isFallbackPossible = false

    private var isFallback = false

    private fun supportsSpecsFrom(sslSocket: SSLSocket): Boolean {
        for (i in nextModeIndex until connectionSpecs.size) {
            val spec = connectionSpecs[i]
            if (spec.isCompatible(sslSocket)) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    fun configureSecureSocket(sslSocket: SSLSocket): ConnectionSpec {
        var connectionSpec: ConnectionSpec? = null
        var i = nextModeIndex
        val size = connectionSpecs.size
        while (i < size) {
            val spec = connectionSpecs[i]
            if (spec.isCompatible(sslSocket)) {
                connectionSpec = spec
                // Example: with three specs where only index 1 fits, the scan stops at 1 and the
                // next attempt starts at 2.
                nextModeIndex = i + 1
                break
            }
            i++
        }
        if (connectionSpec == null) {
            val fallback = isFallback
            val modes = connectionSpecs.toString()
            val protocols = sslSocket.enabledProtocols!!.contentToString()
            val message = "Unable to find acceptable protocols." +
                " isFallback=$fallback," +
                " modes=$modes," +
                " supported protocols=$protocols"
            throw UnknownServiceException(message)
        }
        // This is computed after the cursor moves, so it looks only at specs after the chosen one.
        isFallbackPossible = supportsSpecsFrom(sslSocket)

        connectionSpec.apply(sslSocket, isFallback)

        return connectionSpec
    }

    // Marks later attempts as fallbacks and tells whether another spec is worth trying for this failure.
    fun connectionFailed(e: IOException): Boolean {
        isFallback = true
        val fallbackPossible = isFallbackPossible
        // A retry happens only when another spec remains and the error is an SSLException.
        // Peer-unverified failures and handshake failures caused by a certificate error are
        // excluded, and protocol or interrupted I/O errors never retry.
        return fallbackPossible && e !is ProtocolException && e !is InterruptedIOException &&
                !(e is SSLHandshakeException && e.cause is CertificateException) &&
                e !is SSLPeerUnverifiedException && e is SSLException
    }
}
