package ru.zenvinex.mainflow.step_payment.secure.di

import app.logging.AppLogger
import app.logging.TagLogger

/**
 * The 3-D Secure screen's parts: [eventBus] takes the crash-report keys and errors, [store] the
 * screen's page log.
 */
class Secure3dsComponent(dependencies: Secure3dsDependencies) {

    val eventBus: AppLogger = dependencies.appLogger()

    val store: TagLogger = eventBus
}

/** A crash-report key travels as a breadcrumb line of the error reports that follow it. */
fun AppLogger?.setCustomKey(key: String, value: Boolean) {
    this?.log("$key=$value")
}

fun AppLogger?.recordException(e: Throwable) {
    this?.recordException(e)
}

fun TagLogger?.d(tag: String, message: String) {
    this?.logTagged(tag, message)
}
