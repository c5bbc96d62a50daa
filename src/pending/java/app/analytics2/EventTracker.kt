package app.analytics2

import logging3.Logger

/**
 * Process-wide logger; every call forwards to a single CallbackEventSink instance.
 */
object EventTracker : Logger by CallbackEventSink()
