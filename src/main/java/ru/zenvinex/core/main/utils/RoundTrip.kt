package ru.zenvinex.core.main.utils

import app.refund.state.RecordState

/**
 * A record is a round trip when it has a return leg besides the outward one.
 */
internal fun isRoundTrip(returnState: RecordState?): Boolean = returnState != null
