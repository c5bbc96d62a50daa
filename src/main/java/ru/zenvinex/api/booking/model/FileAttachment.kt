package ru.zenvinex.api.booking.model

import java.io.Serializable

/**
 * A file attached to a booking (a boarding pass): where to download it.
 */
data class FileAttachment(
    val uuid: String,
    val url: String,
) : Serializable
