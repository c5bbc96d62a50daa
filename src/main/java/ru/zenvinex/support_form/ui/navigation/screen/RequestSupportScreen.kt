package ru.zenvinex.support_form.ui.navigation.screen

import app.booking.sheet.OrderFormArgs

/**
 * The request-support screen's arguments are the order form's screen itself: the order, the forms
 * it allows and whether it can be voided.
 */
internal typealias RequestSupportScreen = OrderFormArgs
