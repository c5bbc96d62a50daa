package timeout

import java.util.concurrent.TimeUnit

/**
 * Reads the internal_read_timeout header that network.ReadTimeoutHeader writes.
 */
object TimeoutParser {
    fun parse(header: String): Pair<Int, TimeUnit> {
        val (value, unit) = header.trim().split(' ', limit = 2)
        return value.toInt() to TimeUnit.valueOf(unit)
    }
}
