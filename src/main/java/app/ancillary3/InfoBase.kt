/*
 * Sealed base for product info; BaggagesInfo and InsurancePacketsInfo extend it.
 */
package app.ancillary3

sealed class InfoBase
