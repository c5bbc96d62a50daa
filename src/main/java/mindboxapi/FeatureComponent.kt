package mindboxapi

import repository.NotificationRepository

/**
 * The marketing platform's feature as the host app holds it, built by GalvenorRepositoryFactory
 * from the host's dependencies (FlightInfoFeature is its flight-info form).
 */
interface FeatureComponent {

    /** The feature's notification repository (ReserveSeatsHandler sends its events through it). */
    fun notificationRepository(): NotificationRepository
}
