package rateapp

/**
 * The account whose rating the rate-app screens send; the host app hands it to the rate-app
 * component (RateAppDependencies.rateAppAccountProvider).
 */
interface RateAppAccountProvider : review.ReviewAccount
