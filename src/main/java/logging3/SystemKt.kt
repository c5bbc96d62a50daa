package logging3

import java.util.UUID

/**
 * Wall-clock milliseconds since the Unix epoch; this can jump when the system clock changes.
 */
fun timestampNow(): Long = System.currentTimeMillis()

/** Generates a random UUID string, used as the default log entry id. */
fun randomId(): String = UUID
    .randomUUID()
    .toString()
