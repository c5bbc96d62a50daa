package order.summary

import app.booking.view.BookingDetails
import app.coverage.AlfastrahCoverage
import app.insurance2.InsuranceOption

/**
 * The booking's Alfastrah coverage, read from its insurance products; null without insurance.
 */
internal fun BookingDetails.toAlfastrahCoverage(): AlfastrahCoverage? = insurance?.let(::InsuranceOption)
