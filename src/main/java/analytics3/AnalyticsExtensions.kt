/*
 * Extension functions on Analytics that write named user properties, most of them booleans. The
 * VIP flag's key lives in one private constant, so its setter and its clearing function always
 * touch the same property.
 */
package analytics3

import analytics.Analytics

/**
 * Calls removeUserProperty with the same key that setVipIsBought writes, instead of writing false.
 */
fun Analytics.clearVipIsBought() {
    removeUserProperty(USER_PROPERTY_VIP_IS_BOUGHT)
}

fun Analytics.setAuthorized(authorized: Boolean) {
    setBooleanUserProperty("Authorized", authorized)
}

/**
 * The signed-in user's e-mail, as the user property that later events carry.
 */
fun Analytics.setEmail(email: String) {
    setUserProperty("email", email)
}

fun Analytics.setHasTls12Error(hasTls12Error: Boolean) {
    setBooleanUserProperty("has_tls1_2_error", hasTls12Error)
}

fun Analytics.setSplitScreenEnabled(isSplitScreenEnabled: Boolean) {
    setBooleanUserProperty("is_split_screen_enabled", isSplitScreenEnabled)
}

fun Analytics.setReferralCodeInvited(referralCodeInvited: Boolean) {
    setBooleanUserProperty("Referral_code_invited", referralCodeInvited)
}

fun Analytics.setVipIsBought(vipIsBought: Boolean) {
    setBooleanUserProperty(USER_PROPERTY_VIP_IS_BOUGHT, vipIsBought)
}

private const val USER_PROPERTY_VIP_IS_BOUGHT = "vip_is_bought"
