/*
 * Lists the currencies for which marketing emails and notifications are offered.
 */
package app.config5

interface CurrencySettings {
    val marketingEmailCurrencies: List<String>
    val marketingNotificationsCurrencies: List<String>
}
