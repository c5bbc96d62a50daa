/*
 * Push type names, with checks that treat both "marketing" and "marketing_default" as the default
 * marketing push.
 */
package ru.zenvinex.galvenor.tools

const val GALVENOR_DEFAULT_PUSH = "marketing_default"
const val GALVENOR_PUSH = "marketing"
const val GALVENOR_TOPIC_PRICE_SUBSCRIPTION = "price_subscription"

fun String?.isMarketingDefaultPush() = this == GALVENOR_DEFAULT_PUSH || this == GALVENOR_PUSH
fun String?.isBraraRiaPush() = this == GALVENOR_TOPIC_PRICE_SUBSCRIPTION
