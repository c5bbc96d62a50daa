package ru.zenvinex.feature.static_text.data.network.model

/**
 * The content of the static text of a VIP popup (flights.order.newvip_apps_popup.json), as Gson reads it; its screen model is
 * mapped from it.
 */
class InformationVipScreenResponse
