/*
 * Payment devices, each tied to a lowercase string key.
 */
package ru.zenvinex.core.main.model

enum class PayDevice(val key: String) {
    CARD("card"),
    GOOGLE_PAY("google_pay"),
    SBP("sbp"),
    SOFORT("sofort"),
    IDEAL("ideal");
}
