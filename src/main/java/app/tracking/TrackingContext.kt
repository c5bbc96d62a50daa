/*
 * Declares the session, device, application, ticket tracking and ad attribution data that every
 * concrete tracking context must supply.
 */
package app.tracking

import app.main.ApplicationInfo2

abstract class TrackingContext {
    abstract val sessionId: SessionId
    abstract val deviceInfo: DeviceInfo
    abstract val applicationInfo: ApplicationInfo2
    abstract val ticketTrackInfo: TicketTrackInfo
    abstract val adAttribution: AdAttribution
}
