/*
 * Holds a notification repository; its interface declares no operations to implement.
 */
package app.galvenor

import repository.NotificationRepository

class GalvenorInteractorImpl(
    private val galvenorRepo: NotificationRepository,
) : GalvenorInteractor
