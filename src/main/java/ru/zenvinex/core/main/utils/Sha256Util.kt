/*
 * Hashes a string with SHA-256 and writes the 32-byte digest as 64 uppercase hex characters.
 */
package ru.zenvinex.core.main.utils

import java.security.MessageDigest

fun String.sha256Hex(): String {
    fun ByteArray.toHex(): String {
        val hexChars = "0123456789ABCDEF".toCharArray()
        val result = StringBuffer()

        forEach {
            val octet = it.toInt()
            // Masking drops the sign bits that toInt adds, so byte -1 gives 0xF0 shifted to 15,
            // and both indexes stay within 0..15.
            val firstIndex = (octet and 0xF0).ushr(4)
            val secondIndex = octet and 0x0F
            result.append(hexChars[firstIndex])
            result.append(hexChars[secondIndex])
        }

        return result.toString()
    }

    // Kotlin encodes the string as UTF-8 here.
    val bytes = this.toByteArray()
    val md = MessageDigest.getInstance("SHA-256")
    val digest = md.digest(bytes)
    return  digest.toHex()
}
