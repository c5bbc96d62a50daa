/*
 * Exposes whether the VIP program toggle is on.
 */
package app.config5

interface VipSettings {
    val vipEnabled: Boolean
}
