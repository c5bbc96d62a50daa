package log

/**
 * What a message logger is to the log package; callers use it only through its subtypes' members.
 */
interface LogSink
