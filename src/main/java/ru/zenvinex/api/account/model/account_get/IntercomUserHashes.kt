package ru.zenvinex.api.account.model.account_get

/**
 * The support chat's identity hash for this platform.
 */
data class IntercomUserHashes(
    val android: String? = null,
)
