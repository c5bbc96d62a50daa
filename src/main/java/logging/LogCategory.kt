package logging

/** The part of the app that a log line comes from; it tags the line in the log. */
enum class LogCategory {
    PAYMENT,
}
