package app.dialog

import account.AccountView
import account.json.ReferralLinkBuilder
import analytics.Analytics
import android.app.Activity
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.referral.share.showShareRefLinkWithFriendBottomSheet
import environment.AppEnvironmentRepository

/**
 * Maps a screen key to a bottom sheet. A sheet that shows itself gives true; null for a key that
 * is not a sheet, so the navigator reports it as unhandled.
 */
class BottomSheetFactory(
    private val router: AppNavigator,
    private val account: AccountView,
    private val analytics: Analytics,
    private val connectivity: Connectivity,
    private val referralLinkBuilder: ReferralLinkBuilder,
    private val environment: AppEnvironmentRepository,
    private val localeSettingSupplier: LocaleSettingSupplier,
) {

    fun createBottomSheet(screenKey: String, activity: Activity, data: Any?): Any? = when (screenKey) {
        "DIALOG_REFERRAL_LINK",
        "DIALOG_REFERRAL_LINK_IMMEDIATELY" -> {
            activity.showShareRefLinkWithFriendBottomSheet(
                account,
                analytics,
                connectivity,
                referralLinkBuilder,
                environment,
                localeSettingSupplier().language.code,
            )
            true
        }
        else -> null
    }

    /**
     * The router is given per navigator, the rest comes from the application graph.
     */
    fun interface Factory {
        fun create(router: AppNavigator): BottomSheetFactory
    }
}
