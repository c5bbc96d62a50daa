package sync

/**
 * The monitor object that `synchronized` blocks lock on (locale.AndroidLocaleProvider).
 */
typealias SyncLock = Any

fun createSyncLock(): SyncLock = Any()
