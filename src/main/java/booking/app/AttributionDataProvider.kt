/*
 * Supplies the booking flow's tracking context from the app environment, analytics logger, UTM
 * manager and app info. Every property is a getter that builds a fresh value on each read, so it
 * carries the sources' values at that moment rather than ones captured at construction.
 */
package booking.app

import analytics.logging.AnalyticsEventLogger
import environment.AppEnvironmentRepository
import app.main.ApplicationInfo2
import app.tracking.AdAttribution
import app.tracking.DeviceInfo
import app.tracking.SessionId
import app.tracking.TicketTrackInfo
import app.tracking.TrackingContext
import app.utm.UtmParams
import utm.UtmParamsManager

internal class AttributionDataProvider(
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val analyticsEventLogger: AnalyticsEventLogger,
    private val utmParamsManager: UtmParamsManager,
    private val appInfo: ApplicationInfo2,
) : TrackingContext() {

    /**
     * The network name is a fixed literal; media source and campaign come from the analytics
     * logger on each read.
     */
    override val adAttribution: AdAttribution
        get() = AdAttribution(
            "AppsFlyer",
            analyticsEventLogger.getMediaSource(),
            analyticsEventLogger.getCampaign(),
        )

    override val applicationInfo: ApplicationInfo2
        get() = appInfo

    /**
     * The device id wraps the environment's client id.
     */
    override val deviceInfo: DeviceInfo
        get() = DeviceInfo(
            deviceId = DeviceInfo.DeviceId(appEnvironmentRepository.clientId),
            screenSize = appEnvironmentRepository.screenSize,
        )

    override val sessionId: SessionId
        get() = SessionId(SessionId.SessionIdString(appEnvironmentRepository.sessionId))

    /**
     * The agent comes from the environment; the tag, the marker and all five UTM fields come from
     * the UTM manager.
     */
    override val ticketTrackInfo: TicketTrackInfo
        get() = TicketTrackInfo(
            agent = appEnvironmentRepository.getAgent(),
            tag = utmParamsManager.tag,
            marker = utmParamsManager.marker,
            utm = UtmParams(
                source = utmParamsManager.utmSource,
                medium = utmParamsManager.utmMedium,
                campaign = utmParamsManager.utmCampaign,
                term = utmParamsManager.utmTerm,
                content = utmParamsManager.utmContent,
            ),
        )
}
