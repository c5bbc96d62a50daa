package network

import java.util.concurrent.TimeUnit

/**
 * The value of the internal_read_timeout header, by which a call asks for a longer read timeout
 * than the client's; timeout.TimeoutParser reads it back.
 */
object ReadTimeoutHeader {
    fun create(value: Long, unit: TimeUnit): String = "$value ${unit.name}"
}
