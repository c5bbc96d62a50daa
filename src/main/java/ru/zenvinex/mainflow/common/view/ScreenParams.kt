/*
 * Marker interface for screen parameters; TokenScreenParams holds a token plus three optional
 * destination details, each of which may be null.
 */
package ru.zenvinex.mainflow.common.view

import ru.zenvinex.mainflow.MainFlowDestination

internal interface ScreenParams {

    class TokenScreenParams(
        val token: String,
        val oblavoReason: MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason?,
        val deeplinkSource: MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource?,
        val fromSource: MainFlowDestination.BookingDestination.FromSource?,
    ) : ScreenParams
}
