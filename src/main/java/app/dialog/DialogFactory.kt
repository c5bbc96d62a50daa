/*
 * Turns a screen key string plus an optional payload into a shown dialog, a message, or null when
 * the key is not handled. Most branches expect the payload to be an ActionRequest, and every
 * button, cancel or dismiss reports back through router.postResult keyed by that request's id.
 * Branches that build dialogs use CoreDialogBuilder or shared dialog helpers. Fire-and-forget
 * messages yield true or Unit instead of a dialog. The private helpers add the cancel handling,
 * the null-result path and the confirm-dialog layout that many keys share.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.accountlinks.ui.getSocialNetworkName
import app.common.text.asString
import app.dialog2.createConfirmDialog
import app.dialog2.createNewSearchDialog
import app.dialog2.createPriceChangeDialog
import app.dialog2.createPriceChangeSearchDialog
import app.dialog2.findNewTicketAltDialog
import app.dialog2.findNewTicketDialog
import app.dialog2.promoCodeDialog
import app.dialog2.showMessage
import app.dialog2.showNoInternetDialog
import app.dialog2.showPriceMapErrorDialog
import app.dialog2.showRequiredInternetDialog
import app.dialog2.showThrowable
import app.dialogs.ActivityDialogs
import app.navigation.AppNavigator
import app.navigation.AppNavigator.ActionRequest
import app.ui.ErrorUtils
import app.ui.showDialogSafely
import booking.dialog.createSeatConfirmationDialog
import booking.dialog.createSeatReviewDialog
import booking.dialog.createSeatSelectionDialog
import dialogs.CoreDialogBuilder
import account.AccountView
import account.settings.CurrencyToggleSettings
import account.settings.LanguageToggleSettings
import currency.CurrencyTool
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import language.LanguageNames
import social.auth.SocialNetwork
import app.ids.R
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.PriceAtSearch
import altevo.AuthTracker

/**
 * Built through the assisted Factory below, so the AppNavigator is supplied by the caller at
 * creation time while account, analytics and currencyTool come from the dependency graph. router
 * is the only channel through which dialog choices travel back to the screen that asked for them.
 */
class DialogFactory @AssistedInject constructor(
    @Assisted private val router: AppNavigator,
    private val account: AccountView,
    private val analytics: AuthTracker,
    private val currencyTool: CurrencyTool
) {

    /**
     * The whole when is the return value, so the explicit return statements in some branches give
     * the same result as a plain branch value. The result is a dialog, true or Unit for shown
     * messages, or null. Null comes back for any key not listed here, and also when a branch needs
     * an ActionRequest or another payload type and does not get it; in that case nothing is posted
     * unless the branch calls noDialog.
     */
    fun createDialog(screenKey: String, data: Any?, activity: Activity): Any? {
        return when (screenKey) {
            "DIALOG_ERROR" -> {
                // Delegates payload interpretation to showErrorDialog, so this branch yields true
                // for a Throwable, an Int or a List payload and null for anything else.
                showErrorDialog(activity, data)
            }
            "DIALOG_COMMON_ERROR" -> {
                // A fixed generic error text that ignores data; the branch reports true because no
                // dialog object is handed back.
                activity.showMessage(messageRes = R.string.common_error)
                true
            }
            "DIALOG_NO_INTERNET" -> {
                showNoInternetDialog(activity)
                true
            }
            "DIALOG_INVALID_RU_PASSPORT_NUMBER",
            "DIALOG_DOCUMENT_UNDEFINED",
            "DIALOG_DOCUMENT_EXPIRATION_DATE_ERROR",
            "DIALOG_INVALID_BIRTH_CERTIFICATE",
            "DIALOG_INVALID_INTERNATIONAL_PASSPORT_NUMBER" -> {
                // All five document-validation keys share this branch, so the key itself is passed
                // along together with the payload.
                ActivityDialogs.showInvalidDocumentDialog(activity, data, screenKey)
            }
            "DIALOG_NOTIFICATIONS_UNAVAILABLE" -> {
                // Uses the shared confirm layout, so the request receives 0, 1 or 2 depending on
                // the button pressed or a dismiss.
                buildConfirmDialog(
                    activity,
                    data,
                    message = activity.getString(R.string.push_notifications_disabled),
                    positiveRes = R.string.to_setting_action,
                    negativeRes = R.string.cancel
                )
            }
            "PRICE_CHANGED_INCREASE" -> {
                (data as? ActionRequest)?.let {
                    // Inside with, this is the payload cast to PriceAtSearch and it still refers
                    // to the outer ActionRequest, which is why the listeners can use it.id. If the
                    // cast fails, or if the dialog helper returns null, the elvis calls noDialog
                    // so the request still gets a null result. If data is not an ActionRequest at
                    // all, the branch is null and nothing is posted.
                    with(it.data as? PriceAtSearch) {
                        if (this == null) null else
                            createPriceChangeSearchDialog(activity, oldPriceText, newPriceText,
                                positiveClickListener = { router.postResult(it.id, true) },
                                negativeClickListener = { router.postResult(it.id, false) }
                            )?.setCancelListener(data)
                    } ?: noDialog(it.id)
                }
            }
            "PRICE_CHANGED_DECREASED" -> {
                (data as? ActionRequest)?.let {
                    // Same shape as the increase case, but only a positive listener posts true. A
                    // cancel posts false through setCancelListener, and a missing PriceAtSearch
                    // posts null.
                    with(it.data as? PriceAtSearch) {
                        if (this == null) null else
                        createPriceChangeDialog(activity, oldPriceText, newPriceText,
                            positiveClickListener = { router.postResult(it.id, true) }
                        )?.setCancelListener(data)
                    } ?: noDialog(it.id)
                }
            }
            "DIALOG_LANGUAGE_TURN_OFF_NOTIFICATIONS" -> {
                (data as? ActionRequest)?.let { request ->
                    val settings = request.data as? LanguageToggleSettings
                    // The message fills two placeholders: the display name looked up for the
                    // language, and the toggles rendered as text and joined with a comma and
                    // space. For example, toggles rendering as A and B give "A, B".
                    settings?.let {
                        CoreDialogBuilder(activity)
                            .setMessage(
                                activity.getString(R.string.dialog_message_disable_language_subscription,
                                    activity.getString(LanguageNames.getNameResId(settings.language)),
                                    settings.disableToggles.joinToString(", ") { toggle -> toggle.asString(activity) }
                                ),
                                activity.getString(R.string.dialog_title_disable_language_subscription))
                            .setPrimaryButton(R.string.disable_language_subscription_button) {
                                // True confirms disabling the language subscription.
                                router.postResult(request.id, true)
                            }
                            .setSecondaryButton(R.string.keep_notifications) {
                                // False keeps the notifications. A cancel also posts false through
                                // setCancelListener, and a payload that is not
                                // LanguageToggleSettings posts null instead.
                                router.postResult(request.id, false)
                            }
                            .createAndShow()?.setCancelListener(data)
                    } ?: noDialog(request.id)
                }
            }
            "DIALOG_CURRENCY_TURN_OFF_NOTIFICATIONS" -> {
                (data as? ActionRequest)?.let { request ->
                    val settings = request.data as? CurrencyToggleSettings
                    // Mirrors the language case, except that settings.currency is placed into the
                    // message as it stands, with no name lookup.
                    settings?.let {
                        CoreDialogBuilder(activity)
                            .setMessage(
                                activity.getString(R.string.dialog_message_disable_currency_subscription,
                                    settings.currency,
                                    settings.disableToggles.joinToString(", ") { toggle -> toggle.asString(activity) }
                                ),
                                activity.getString(R.string.dialog_title_disable_currency_subscription))
                            .setPrimaryButton(R.string.disable_currency_subscription_button) {
                                // True confirms disabling the currency subscription.
                                router.postResult(request.id, true)
                            }
                            .setSecondaryButton(R.string.keep_notifications) {
                                // False keeps the notifications; cancel maps to false as well.
                                router.postResult(request.id, false)
                            }
                            .createAndShow()?.setCancelListener(data)
                    } ?: noDialog(request.id)
                }
            }
            "DIALOG_INTERNET_REQUIRED" -> {
                // Shows the message and reports true, ignoring data.
                showRequiredInternetDialog(activity)
                true
            }
            "DIALOG_PROMO_CODE_ERROR" -> {
                // Only a request whose data is a HashMap with a Price under PARAM_PRICE and a
                // Throwable under PARAM_ERROR produces a dialog. Every other payload inside an
                // ActionRequest ends in noDialog.
                return createPromoCodeDialog(activity, data)
            }
            "DIALOG__PRICE_MAP_COMMON_ERROR" -> {
                // data must be a no-argument callback, which is handed to the price map error
                // dialog. The branch yields Unit, which is not null, even though no dialog object
                // is returned.
                @Suppress("UNCHECKED_CAST")
                showPriceMapErrorDialog(activity, data as () -> Unit)
                Unit
            }
            "DIALOG_SUBSCRIBE_TO_NOTIFICATIONS" -> {
                (data as? ActionRequest)?.let {
                    // Has a single primary button, which posts true. Because the dialog is
                    // dismissable, a dismiss posts false through setOnDismiss.
                    return CoreDialogBuilder(activity)
                        .setMessage(
                            activity.getString(R.string.subscription_dialog_message),
                            activity.getString(R.string.notification)
                        )
                        .setPrimaryButton(R.string.to_setting_action) {
                            // True leads to the settings action named on the button.
                            router.postResult(it.id, true)
                        }
                        .setDismissable()
                        .setOnDismiss {
                            router.postResult(it.id, false)
                        }.createAndShow()
                }
            }
            "DIALOG_NEED_AUTHORIZE" -> {
                // Returns the confirm dialog with 0, 1 or 2 results; it is null when data is not
                // an ActionRequest.
                return buildConfirmDialog(activity, data, message = activity.getString(R.string.need_authorize),
                    positiveRes = R.string.authorize,
                    negativeRes = R.string.cancel)
            }
            "DIALOG_REMOVE_PAYMENT_CARD" -> {
                return buildConfirmDialog(activity, data, message = activity.getString(R.string.warning_remove_credit_card),
                    positiveRes = R.string.description_confirm_button,
                    negativeRes = R.string.no
                )
            }
            "GDS_PAYMENT_ERROR" -> {
                (data as? ActionRequest)?.let {
                    // Offers only one button, which posts true, and sets no cancel or dismiss
                    // listener, so no false result is ever posted from this branch.
                    return CoreDialogBuilder(activity).setMessage(
                        activity.getString(R.string.gds_api_error),
                        activity.getString(R.string.unknown_payment_error_title)
                    )
                        .setPrimaryButton(R.string.to_main_screen) { router.postResult(it.id, true) }
                        .createAndShow()
                }
            }
            "DIALOG_LOGOUT" -> {
                // Another shared confirm layout; the two button labels are taken as given.
                return buildConfirmDialog(activity, data, message = activity.getString(R.string.delete_account_manual),
                    positiveRes = R.string.logout_button,
                    negativeRes = R.string.ticket_payment_partner_policy_link_text)
            }
            "DIALOG_LOGOUT_ERROR" -> {
                return buildConfirmDialog(activity, data, message = activity.getString(R.string.logout_error),
                    positiveRes = R.string.ok_lower_case,
                    negativeRes = R.string.ticket_payment_partner_policy_link_text)
            }
            "DIALOG_SAVE_PERSONAL_DATA" -> {
                // Same texts and buttons as DIALOG_SAVE_CHANGES, but this branch returns the
                // dialog directly instead of passing it through showDialogSafely.
                return buildConfirmDialog(activity, data, message = activity.getString(R.string.save_personal_data_message),
                    positiveRes = R.string.save_action,
                    negativeRes = R.string.cancel)

            }
            "DIALOG_INCORRECT_REFERRAL_CODE" -> {
                // Shows a fixed message and reports true regardless of data.
                activity.showMessage(messageRes = R.string.incorrect_referral_code)
                true
            }
            "DIALOG_DELETE_PASSENGER" -> {
                // The built dialog, or null without an ActionRequest, goes through
                // showDialogSafely. The branch value is whatever that call returns.
                buildConfirmDialog(activity, data,
                    titleRes = R.string.delete_passenger_title,
                    message = activity.getString(R.string.you_are_deleting_passenger_data),
                    positiveRes = R.string.cancel,
                    negativeRes = R.string.delete_passenger_title)?.let { showDialogSafely(it) }
            }
            "DIALOG_SAVE_CHANGES" -> {
                // Identical content to DIALOG_SAVE_PERSONAL_DATA, only wrapped in
                // showDialogSafely.
                buildConfirmDialog(activity, data, message = activity.getString(R.string.save_personal_data_message),
                    positiveRes = R.string.save_action,
                    negativeRes = R.string.cancel)?.let { showDialogSafely(it) }
            }
            "DIALOG_UNSUBSCRIBE_FROM_VIP" -> {
                (data as? ActionRequest)?.let {
                    // Primary posts true to confirm the unsubscribe and secondary posts false. No
                    // cancel listener is attached here.
                    CoreDialogBuilder(activity).setMessage(
                        message = activity.getString(R.string.vip_confirm_unsubscribe_message),
                        title = activity.getString(R.string.vip_confirm_unsubscribe_title)
                    ).setPrimaryButton(R.string.vip_confirm_button) {
                        router.postResult(it.id, true)
                    }.setSecondaryButton(R.string.do_not_unsubscribe) {
                        router.postResult(it.id, false)
                    }.createAndShow()
                }
            }
            "DIALOG_UNLINK_FROM_SOCIAL" -> {
                // The social network name is resolved before buildConfirmDialog runs. If data is
                // not an ActionRequest or its data is not a SocialNetwork, the placeholder
                // receives null and buildConfirmDialog itself returns null when there is no
                // ActionRequest.
                buildConfirmDialog(activity, data, message = activity.getString(R.string.dialog_message_unlink_social_confirmation,
                    (data as? ActionRequest)?.data.let { it as? SocialNetwork }?.run{ getSocialNetworkName(this, activity)}),
                    positiveRes = R.string.description_confirm_button,
                    negativeRes = R.string.go_back)
            }
            "DIALOG_SELECTED_BAGGAGE_WILL_BE_CANCELLED_RECORD" -> {
                (data as? ActionRequest)?.let {
                    // The result mapping here is primary, the continuation button, posts false,
                    // while secondary, the cancel button, posts true. Consumers read true as the
                    // cancel choice.
                    CoreDialogBuilder(activity).setMessage(
                        activity.getString(R.string.baggage_changed_message),
                        activity.getString(R.string.baggage_changed_title)
                    ).setPrimaryButton(R.string.continuation) { router.postResult(it.id, false) }
                        .setSecondaryButton(R.string.cancel) { router.postResult(it.id, true) }
                        .setImage(R.drawable.ic_dialog_baggage)
                        .createAndShow()
                }
            }
            "SEATS_SELECTION_BUY_ERROR" -> {
                (data as? ActionRequest)?.let {
                    // Yes posts true and the decline button posts false. The shown image is a help
                    // drawable.
                    CoreDialogBuilder(activity).setMessage(
                        activity.getString(R.string.seats_selection_buy_error_dialog_title),
                        activity.getString(R.string.seats_selection_buy_error_dialog_message)
                    ).setPrimaryButton(R.string.yes) { router.postResult(it.id, true) }
                        .setSecondaryButton(R.string.seats_selection_buy_error_decline) { router.postResult(it.id, false) }
                        .setImage(R.drawable.dialog_help)
                        .createAndShow()
                }
            }
            "DIALOG_SEATS_SELECTION_SEATS_NOT_BOOKED" -> {
                (data as? ActionRequest)?.let {
                    // The seat confirmation helper takes the positive callback first and the
                    // negative one second, posting true and false in that order.
                    createSeatConfirmationDialog(activity,
                        { router.postResult(it.id, true) },
                        { router.postResult(it.id, false) }
                    )
                }
            }
            "DIALOG_SEATS_SELECTION_LEFT_PASSENGERS_WITHOUT_SEATS" -> {
                (data as? ActionRequest)?.let {
                    // Same two-callback order as above: true first, then false.
                    createSeatReviewDialog(activity,
                        { router.postResult(it.id, true) },
                        { router.postResult(it.id, false) }
                    )
                }
            }
            "DIALOG_SEATS_SELECTION_CONTINUE_WITHOUT_SEATS" -> {
                (data as? ActionRequest)?.let {
                    // Same two-callback order as above: true first, then false.
                    createSeatSelectionDialog(activity,
                        { router.postResult(it.id, true) },
                        { router.postResult(it.id, false) }
                    )
                }
            }
            "DIALOG_EMAIL_IS_CONFIRMED_ERROR" -> {
                (data as? Throwable)?.let {
                    // The Throwable is turned into display text by ErrorUtils. Its class simple
                    // name and that text are sent to analytics before the dialog is built, so the
                    // report happens even if nothing is shown afterwards. A payload that is not a
                    // Throwable yields null.
                    return ErrorUtils.describe(activity, it).text().let { msg ->
                        analytics.onErrorMessage(it::class.simpleName, msg)
                        // A single OK button with no click handler; nothing is posted to the
                        // router.
                        CoreDialogBuilder(activity).setMessage(msg)
                            .setPrimaryButton(android.R.string.ok)
                            .createAndShow()
                    }
                }
            }
            "DIALOG_EMAIL_IS_CONFIRMED" -> {
                // The confirmation event is reported with the account email as soon as this key is
                // handled, before the dialog appears.
                analytics.onEmailConfirmed(account.email)
                return CoreDialogBuilder(activity).setMessage(
                    activity.getString(R.string.recover_password_success_message),
                    activity.getString(R.string.recover_password_success_title)
                ).setPrimaryButton(R.string.back_to_main) {
                    // The button only records an ACCOUNT button click with the email. No router
                    // result is posted, so no request id is involved in this branch.
                    analytics.onButtonClick(account.email, altevo.LoginCallbacks.ButtonType.ACCOUNT)
                }.createAndShow()


            }
            "DIALOG_PUSH_SERVICE_AND_MARKETING" -> {
                (data as? ActionRequest)?.let {
                    // Primary posts true for opening settings and secondary posts false. No cancel
                    // or dismiss listener is set.
                    return CoreDialogBuilder(activity)
                        .setMessageAndTitleRes(R.string.bonus_get_message, R.string.adjust_settings)
                        .setPrimaryButton(R.string.to_setting_action) { router.postResult(it.id, true) }
                        .setSecondaryButton(R.string.cancel_button) { router.postResult(it.id, false) }
                        .createAndShow()
                }
            }
            "DIALOG_PUSH_SERVICE" -> {
                (data as? ActionRequest)?.let {
                    // Same buttons and results as the marketing variant; only the message resource
                    // differs.
                    return CoreDialogBuilder(activity)
                        .setMessageAndTitleRes(R.string.adjust_settings_message, R.string.adjust_settings)
                        .setPrimaryButton(R.string.to_setting_action) { router.postResult(it.id, true) }
                        .setSecondaryButton(R.string.cancel_button) { router.postResult(it.id, false) }
                        .createAndShow()
                }
            }
            "SERVER_ERROR" -> {
                // Returns a dialog that can post only true; it is null without an ActionRequest.
                return createServerErrorDialog(data, activity)
            }
            "PRICE_SUBSCRIPTION_TURN_ON_NOTIFICATIONS_SUGGESTION" -> {
                // Titled confirm dialog using the shared 0, 1 and 2 result codes.
                return buildConfirmDialog(activity, data,
                    titleRes = R.string.notifications_will_be_turned_on,
                    message = activity.getString(R.string.here_you_can_change_notifications),
                    positiveRes = R.string.allow_notifications,
                    negativeRes = R.string.cancel
                )
            }
            "SEGMENTS_NOT_CONFIRMED_ERROR" -> {
                // Like SERVER_ERROR, posts true only, using the other find-new-ticket dialog.
                return createSegmentsDialog(data, activity)
            }
            "NOTIFICATION_UNSUBSCRIBE_ORDERS" -> {
                (data as? ActionRequest)?.let {
                    // Here true means unsubscribe and false means keep the subscription.
                    return CoreDialogBuilder(activity).setMessage(
                        activity.getString(R.string.unsubscribe_from_order_notifications),
                        activity.getString(R.string.unsubscribe_confirm_message)
                    )
                        .setPrimaryButton(R.string.unsubscribe) { router.postResult(it.id, true) }
                        .setSecondaryButton(R.string.keep_subscription) { router.postResult(it.id, false) }
                        .setImage(R.drawable.ic_subscribe_to_notifications)
                        .createAndShow()
                }
            }
            "NOTIFICATION_UNSUBSCRIBE_CAMPAIGN" -> {
                (data as? ActionRequest)?.let {
                    // Same mapping as the order case: unsubscribing posts true.
                    return CoreDialogBuilder(activity).setMessage(
                        activity.getString(R.string.unsubscribe_from_news),
                        activity.getString(R.string.unsubscribe_confirm_message)
                    )
                        .setPrimaryButton(R.string.unsubscribe) { router.postResult(it.id, true) }
                        .setSecondaryButton(R.string.keep_subscription) { router.postResult(it.id, false) }
                        .setImage(R.drawable.ic_subscribe_to_notifications)
                        .createAndShow()
                }
            }
            "BOOKING_DUPLICATES_ERROR" -> {
                (data as? ActionRequest)?.let {
                    // Only the positive callback reports back, posting true.
                    return createNewSearchDialog(activity, positiveCallback = {
                        router.postResult(it.id, true)
                    })
                }
            }
            "PRICE_SUBSCRIPTION_UNSUBSCRIBE" -> {
                (data as? ActionRequest)?.let {
                    // Dismissable, and a dismiss posts false, the same value as the secondary
                    // button.
                    return CoreDialogBuilder(activity).setMessage(
                        activity.getString(R.string.price_subscription_unsubscribe_title),
                        activity.getString(R.string.price_subscription_unsubscribe_message)).
                        setDismissable()
                        .setPrimaryButton(R.string.price_subscription_unsubscribe_button) { router.postResult(it.id, true) }
                        .setSecondaryButton(R.string.price_subscription_unsubscribe_cancel) { router.postResult(it.id, false)}
                        .setOnDismiss { router.postResult(it.id, false) }
                        .createAndShow()
                }
            }
            "ORDER_CANCELING_ERROR" -> {
                (data as? ActionRequest)?.let {
                    // Only the positive callback posts true; no false result is posted from this
                    // code.
                    return createConfirmDialog(
                        activity,
                        positiveCallback = { router.postResult(it.id, true)}
                    )
                }
            }
            "DIALOG_UNEXISTING_ACTIVITY_ERROR" -> {
                // The string fetched here becomes the message and the description string becomes
                // the title, as written.
                val message = activity.getString(R.string.unexisting_activity_error_title)
                // The shown dialog is passed to showDialogSafely, but the branch ignores that
                // call's result and reports true.
                showDialogSafely(
                    CoreDialogBuilder(activity)
                        .setMessage(
                            message = message,
                            title = activity.getString(R.string.unexisting_activity_error_description)
                        )
                        .setPrimaryButton(android.R.string.ok)
                        .createAndShow()
                )
                // True marks the key as handled.
                true
            }
            else -> null
        }
    }

    /**
     * Builds a dialog only for an ActionRequest, and only its positive callback posts true for
     * that request id.
     */
    private fun createSegmentsDialog(data: Any?, activity: Activity) =
        (data as? ActionRequest)?.let {
            findNewTicketDialog(
                activity
            ) { router.postResult(it.id, true) }
        }

    /**
     * Same contract as createSegmentsDialog, but uses the alternative find-new-ticket dialog.
     */
    private fun createServerErrorDialog(data: Any?, activity: Activity) =
        (data as? ActionRequest)?.let {
            findNewTicketAltDialog(
                activity
            ) { router.postResult(it.id, true) }
        }

    /**
     * Posts a null result so whoever waits on this request id still receives an answer. The
     * declared AlertDialog? type lets it stand on the right of an elvis whose left side is a
     * nullable dialog.
     */
    private fun noDialog(requestId: Int): AlertDialog? {
        router.postResult(requestId = requestId, data = null)
        return null
    }

    /**
     * apply returns the same dialog, so this can sit at the end of a builder chain. The payload is
     * cast again when the cancel happens, and only an ActionRequest payload leads to a false
     * result.
     */
    private fun <T : Dialog> T.setCancelListener(data: Any?) = apply {
        setOnCancelListener { (data as? ActionRequest)?.let { router.postResult(it.id, false) } }
    }


    /**
     * The nested lets return null when request.data is not a HashMap, or when the map values have
     * the wrong types. The trailing elvis then calls noDialog for either case. The Throwable is
     * only type-checked and is not shown in the dialog, while the Price is formatted by
     * currencyTool for display.
     */
    private fun createPromoCodeDialog(activity: Activity, data: Any?) = (data as? ActionRequest)?.let { request ->
        (request.data as? HashMap<*, *>)?.let { map ->
            val requestId = request.id
            // Keys are looked up as plain strings, so a missing key gives null and fails the is
            // Price check below.
            val cartPrice = map["PARAM_PRICE"]
            val error = map["PARAM_ERROR"]
            (if (cartPrice is Price && error is Throwable) {
                // Positive posts true and negative posts false; setCancelListener adds false for a
                // cancel.
                promoCodeDialog(activity,
                    currencyTool.format(cartPrice),
                    positiveClickListener = { router.postResult(requestId, true) },
                    negativeClickListener = { router.postResult(requestId, false) }
                )
            } else null)?.setCancelListener(data)
        } ?: noDialog(request.id)
    }

    /** Posts 0 for the positive button, 1 for the negative one and 2 on dismiss. */
    private fun buildConfirmDialog(
        activity: Activity, data: Any?, @StringRes titleRes: Int? = null, message: String,
        @StringRes positiveRes: Int, @StringRes negativeRes: Int? = null
    ) = (data as? ActionRequest)?.let { action ->
        CoreDialogBuilder(activity)
            .setMessage(message, titleRes?.let { activity.getString(it) })
            .setPrimaryButton(positiveRes) { router.postResult(action.id, 0) }
            .setSecondaryButton(negativeRes) { router.postResult(action.id, 1) }
            .setOnDismiss { router.postResult(action.id, 2) }
            .createAndShow()
    }

    /**
     * Accepts three payload shapes and returns true when one of them is shown, or null for
     * anything else. That null passes straight through createDialog.
     */
    private fun showErrorDialog(activity: Activity, data: Any?): Boolean? {
        val dialog = when (data) {
            is Throwable -> {
                // A Throwable is rendered by the showThrowable extension.
                activity.showThrowable(data)
                true
            }
            is Int -> {
                // An Int is treated as a string resource id.
                activity.showMessage(messageRes = data)
                true
            }
            is List<*> -> {
                // Non-Int elements are dropped and each remaining id is resolved and separated by
                // a blank line. For example, ids for "A" and "B" with a stray string between them
                // give "A\n\nB". An empty list still shows a dialog with an empty message.
                data.filterIsInstance<Int>()
                    .joinToString("\n\n") { activity.getString(it) }
                    .run {
                        // The joined text is the receiver of run, so this is the message passed to
                        // setMessage.
                        showDialogSafely(
                            CoreDialogBuilder(activity)
                                .setMessage(this)
                                .setPrimaryButton(android.R.string.ok)
                                .createAndShow()
                        )
                    }
                // Reported as handled whatever showDialogSafely returns.
                true
            }
            else -> null
        }
        // dialog holds only true or null here, never a Dialog instance.
        return dialog
    }

    /**
     * Dagger generates the implementation; callers supply the AppNavigator at creation time and
     * receive a DialogFactory bound to it.
     */
    @AssistedFactory
    interface Factory {
        /**
         * Each call gives a new instance tied to the given router, so results from its dialogs go
         * only to that router.
         */
        fun create(router: AppNavigator) : DialogFactory
    }
}
