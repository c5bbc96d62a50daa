package rateapp

/**
 * The account whose rating the rate-app screens send; the host app hands it to the rate-app
 * component (RateAppDependencies.rateAppAccountProvider): the app's account, account.AccountView.
 */
interface RateAppAccountProvider : review.ReviewAccount
