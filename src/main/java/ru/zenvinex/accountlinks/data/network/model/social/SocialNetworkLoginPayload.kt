package ru.zenvinex.accountlinks.data.network.model.social

/**
 * The social network's own sign-in result, sent inside an authorize request.
 */
interface SocialNetworkLoginPayload
