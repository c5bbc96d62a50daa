package http

/**
 * The HTTP client factory that the booking flow's activity graph hands out
 * (ActivityComponent.httpClientFactory, from ActivityDeps); no caller reads a member of it.
 */
interface HttpClientFactory
