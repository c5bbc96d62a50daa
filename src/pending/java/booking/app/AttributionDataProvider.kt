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

/**
 * Every property is a getter, so each read queries the repositories and managers again; nothing is
 * cached.
 */
internal class AttributionDataProvider(
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val analyticsEventLogger: AnalyticsEventLogger,
    private val utmParamsManager: UtmParamsManager,
    private val appInfo: ApplicationInfo2,
) : TrackingContext() {

    /**
     * The attribution source name is fixed; the other two values come from the analytics logger.
     */
    override val adAttribution: AdAttribution
        get() = AdAttribution(
            "AppsFlyer",
            analyticsEventLogger.getMediaSource(),
            analyticsEventLogger.getCampaign(),
        )

    /**
     * Returns application info, not an auth token.
     */
    override val authInfo: ApplicationInfo2
        get() = appInfo

    override val deviceInfo: DeviceInfo
        get() = DeviceInfo(
            id = DeviceInfo.Id(appEnvironmentRepository.o().e()),
            dimension = appEnvironmentRepository.f(),
        )

    override val sessionId: SessionId
        get() = SessionId(SessionId.Value(appEnvironmentRepository.c()))

    /**
     * UTM values are read one by one from the manager on each access.
     */
    override val ticketTrackInfo: TicketTrackInfo
        get() = TicketTrackInfo(
            agent = appEnvironmentRepository.h(),
            channel = utmParamsManager.tag,
            advEmpty = utmParamsManager.b(),
            utmParams = UtmParams(
                utmSource = utmParamsManager.f(),
                utmMedium = utmParamsManager.h(),
                yclid = utmParamsManager.g(),
                utmCampaign = utmParamsManager.i(),
                sclid = utmParamsManager.d(),
            ),
        )
}
