/*
 * Turns a booking command and the app's auth, tracking, device, session and ad-attribution data
 * into the JSON body for creating a booking. The public buildRequest only forwards its arguments
 * to a private extension on BookingCommand. That extension reads the command's search variant,
 * children ages and localization options and copies each context value into the matching nested
 * JSON object.
 */
package booking.network.service

import app.main.ApplicationInfo2
import app.tracking.AdAttribution
import app.tracking.AuthInfo
import app.tracking.DeviceInfo
import app.tracking.SessionId
import app.tracking.TicketTrackInfo
import booking.BookingCommand
import ru.zenvinex.booking.data.network.api.BookingCreateRequestJson
import ru.zenvinex.booking.data.network.api.RequestCustomerModelJson
import ru.zenvinex.booking.data.network.api.RequestOptionsJson

/**
 * authInfo may be null, and then the built request carries a null auth token.
 */
fun buildRequest(
    command: BookingCommand,
    authInfo: AuthInfo?,
    appInfo: ApplicationInfo2,
    ticketTrackInfo: TicketTrackInfo,
    deviceInfo: DeviceInfo,
    sessionInfo: SessionId,
    advertisingInfo: AdAttribution,
): BookingCreateRequestJson {
    // The arguments are passed on in the same order, so the request depends only on these values
    // and the command.
    return command.buildRequestJson(
        authInfo,
        appInfo,
        ticketTrackInfo,
        deviceInfo,
        sessionInfo,
        advertisingInfo,
    )
}

/**
 * Client name and project code are both fixed to "android", and the app version fills both
 * clientVersion and projectVersion. The language, country and currency codes come from the
 * command, while the endpoint URL comes from the app info.
 */
private fun BookingCommand.buildRequestJson(
    authInfo: AuthInfo?,
    appInfo: ApplicationInfo2,
    ticketTrackInfo: TicketTrackInfo,
    deviceInfo: DeviceInfo,
    sessionInfo: SessionId,
    advertisingInfo: AdAttribution
) = BookingCreateRequestJson(
    authToken = authInfo?.authToken,
    ticket = BookingCreateRequestJson.TicketJson(
        searchVariantId = searchVariantId,
        agentId = ticketTrackInfo.agent,
        agentSubId = ticketTrackInfo.tag,
        marker = ticketTrackInfo.marker,
        utmSource = ticketTrackInfo.utm.source,
        utmMedium = ticketTrackInfo.utm.medium,
        utmCampaign = ticketTrackInfo.utm.campaign,
        utmTerm = ticketTrackInfo.utm.term,
        utmContent = ticketTrackInfo.utm.content,
    ),
    childrenAges = childrenAges,
    customerModel = RequestCustomerModelJson(
        clientId = deviceInfo.deviceId.value,
        visitId = sessionInfo.sessionId.value,
        adService = advertisingInfo.adService,
        adMediaSource = advertisingInfo.adMediaSource,
        adCampaign = advertisingInfo.adCampaign,
        clientName = "android",
        clientVersion = appInfo.appVersion,
    ),
    localizations = RequestOptionsJson(
        language = localizationOptions.language.code,
        mcc = localizationOptions.country.code,
        currency = localizationOptions.currency.code,
        endpoint = appInfo.endpoint.url
    ),
    projectCode = "android",
    projectVersion = appInfo.appVersion,
)
