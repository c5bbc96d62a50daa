package ru.zenvinex.api.booking.model.searchfare

import java.io.Serializable

/**
 * One fare variant of a segment; what the app reads of it is declared here.
 */
class FareVariantJson : Serializable
