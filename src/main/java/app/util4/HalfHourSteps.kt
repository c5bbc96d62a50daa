package app.util4

// Helper functions to convert half-hour steps number to & from minutes.

fun Int.toMinute() = this * 30

/**
 * Integer division rounds down, e.g. 45 minutes gives step 1.
 */
fun Int.toStep() = this / 30
