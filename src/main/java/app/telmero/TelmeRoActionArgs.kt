package app.telmero

import app.telmeRo.TelmeRoSaveRequest

/**
 * The mileage card editor's arguments: the request that gets the saved card, and the card with
 * the airlines it may belong to.
 */
class TelmeRoActionArgs(
    val requestId: Int,
    val state: TelmeRoSaveRequest,
)
