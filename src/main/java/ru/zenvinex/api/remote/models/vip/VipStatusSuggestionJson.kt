package ru.zenvinex.api.remote.models.vip

import java.io.Serializable

/**
 * The VIP status offered with a booking; what the app reads of it is declared here.
 */
class VipStatusSuggestionJson : Serializable
