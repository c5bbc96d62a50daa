package ru.zenvinex.paymentdetails.step1.ui.view.model

import text.UiText

/**
 * The total on the submit button: the [price] text, and whether it shows beside the action title
 * ([showButtonPrice]) or, when false, replaces the title (a railway trip whose seats are not chosen
 * yet shows why no price is known).
 */
data class RailwayTransportInfo(
    val price: UiText,
    val showButtonPrice: Boolean,
)

/** The submit button's total under the name the step 1 details view gives it. */
typealias TotalPriceTextWrapper = RailwayTransportInfo
