package review

/**
 * The account a review is sent for, as the rate-app component's review repository takes it
 * (rateapp.RateAppAccountProvider is one).
 */
interface ReviewAccount
