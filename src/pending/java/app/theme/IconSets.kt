package app.theme

import androidx.compose.ui.graphics.vector.ImageVector
import app.illustration.bonusProgramIllustration
import app.illustration.buildIllustration
import app.illustration.buildModalChangesConfirmVector
import app.illustration.createBaggageDropIllustration
import app.illustration.createSiteErrorIllustration
import app.illustration.foodSelectModalIllustration
import app.illustration.getBaggageDropModal
import app.illustration.getCareResponseIcon
import app.illustration.getCareResponseIconAlt
import app.illustration.getChangesConfirmModal
import app.illustration.getCoinIcon
import app.illustration.getCoinIconAlt
import app.illustration.getDeniedModal
import app.illustration.getFoodSelectModalAlt
import app.illustration.getFullScreenBonusProgram
import app.illustration.getFullScreenFlightDelay
import app.illustration.getFullScreenFlightDelayAlt
import app.illustration.getFullScreenGeolocationIllustration
import app.illustration.getFullScreenGeolocationIllustrationAlt
import app.illustration.getFullScreenHelloIllustration
import app.illustration.getFullScreenHelloIllustrationAlt
import app.illustration.getLanguageIcon
import app.illustration.getLanguageIconAlt
import app.illustration.getNotebookIconAlt
import app.illustration.getNotebookIconLight
import app.illustration.getNotificationsIcon
import app.illustration.getNotificationsIconAlt
import app.illustration.getOrderListIcon
import app.illustration.getOrderListIconAlt
import app.illustration.getPaymentFailedModal
import app.illustration.getPriceChangeIcon
import app.illustration.getPriceChangeIconAlt
import app.illustration.getReturnRequestModal
import app.illustration.getReturnRequestModalAlt
import app.illustration.getSavedCardsIcon
import app.illustration.getSavedCardsIconAlt
import app.illustration.getScheduleChangeIcon
import app.illustration.getScheduleChangeIconAlt
import app.illustration.getSmartRouteIllustration
import app.illustration.getUniqueSiteErrorIllustration
import app.theme.IllustrationScope

/**
 * One IconSet object per variant, created on first request. The getters still call their builder
 * function on every read.
 */
private var regularCache: IconSet? = null
private var contrastCache: IconSet? = null
private var geoCache: IconSet? = null

/**
 * Used for the dark theme (see resolveTheme).
 */
fun getRegularIcons() : IconSet {
    // Its slot mapping is identical to getContrastIcons, but it is a separate object with its own
    // cache.
    return regularCache ?: object : IconSet() {
        override val icon01: ImageVector
            get() = bonusProgramIllustration(IllustrationScope)
        override val icon02: ImageVector
            get() = getFullScreenFlightDelay(IllustrationScope)
        override val icon03: ImageVector
            get() = getFullScreenGeolocationIllustration(IllustrationScope)
        override val icon04: ImageVector
            get() = getFullScreenHelloIllustration(IllustrationScope)
        override val icon05: ImageVector
            get() = getSmartRouteIllustration(IllustrationScope)
        override val icon06: ImageVector
            get() = getCareResponseIcon(IllustrationScope)
        override val icon07: ImageVector
            get() = getCoinIcon(IllustrationScope)
        override val icon08: ImageVector
            get() = getLanguageIcon(IllustrationScope)
        override val icon09: ImageVector
            get() = getNotebookIconLight(IllustrationScope)
        override val icon10: ImageVector
            get() = getNotificationsIcon(IllustrationScope)
        override val icon11: ImageVector
            get() = getOrderListIcon(IllustrationScope)
        override val icon12: ImageVector
            get() = getPriceChangeIcon(IllustrationScope)
        override val icon13: ImageVector
            get() = getSavedCardsIcon(IllustrationScope)
        override val icon14: ImageVector
            get() = getScheduleChangeIcon(IllustrationScope)
        override val icon15: ImageVector
            get() = createBaggageDropIllustration(IllustrationScope)
        override val icon16: ImageVector
            get() = buildModalChangesConfirmVector(IllustrationScope)
        override val icon17: ImageVector
            get() = foodSelectModalIllustration(IllustrationScope)
        override val icon18: ImageVector
            get() = getPaymentFailedModal(IllustrationScope)
        override val icon19: ImageVector
            get() = getReturnRequestModal(IllustrationScope)
        override val icon20: ImageVector
            get() = getUniqueSiteErrorIllustration(IllustrationScope)

    }.also {
        regularCache = it
    }
}

/**
 * Used for the light theme and as the LocalIllustrations default.
 */
fun getContrastIcons() : IconSet {
    return contrastCache ?: object : IconSet() {
        override val icon01: ImageVector
            get() = bonusProgramIllustration(IllustrationScope)
        override val icon02: ImageVector
            get() = getFullScreenFlightDelay(IllustrationScope)
        override val icon03: ImageVector
            get() = getFullScreenGeolocationIllustration(IllustrationScope)
        override val icon04: ImageVector
            get() = getFullScreenHelloIllustration(IllustrationScope)
        override val icon05: ImageVector
            get() = getSmartRouteIllustration(IllustrationScope)
        override val icon06: ImageVector
            get() = getCareResponseIcon(IllustrationScope)
        override val icon07: ImageVector
            get() = getCoinIcon(IllustrationScope)
        override val icon08: ImageVector
            get() = getLanguageIcon(IllustrationScope)
        override val icon09: ImageVector
            get() = getNotebookIconLight(IllustrationScope)
        override val icon10: ImageVector
            get() = getNotificationsIcon(IllustrationScope)
        override val icon11: ImageVector
            get() = getOrderListIcon(IllustrationScope)
        override val icon12: ImageVector
            get() = getPriceChangeIcon(IllustrationScope)
        override val icon13: ImageVector
            get() = getSavedCardsIcon(IllustrationScope)
        override val icon14: ImageVector
            get() = getScheduleChangeIcon(IllustrationScope)
        override val icon15: ImageVector
            get() = createBaggageDropIllustration(IllustrationScope)
        override val icon16: ImageVector
            get() = buildModalChangesConfirmVector(IllustrationScope)
        override val icon17: ImageVector
            get() = foodSelectModalIllustration(IllustrationScope)
        override val icon18: ImageVector
            get() = getPaymentFailedModal(IllustrationScope)
        override val icon19: ImageVector
            get() = getReturnRequestModal(IllustrationScope)
        override val icon20: ImageVector
            get() = getUniqueSiteErrorIllustration(IllustrationScope)

    }.also {
        contrastCache = it
    }
}

/**
 * Uses the Alt and modal builders instead. Slot 18 maps to getDeniedModal here, not
 * getPaymentFailedModal.
 */
fun getGeoIcons() : IconSet {
    // Keep slot order aligned with the other two sets; readers pick illustrations by slot, not by
    // name.
    return geoCache ?: object : IconSet() {
        override val icon01: ImageVector
            get() = getFullScreenBonusProgram(IllustrationScope)
        override val icon02: ImageVector
            get() = getFullScreenFlightDelayAlt(IllustrationScope)
        override val icon03: ImageVector
            get() = getFullScreenGeolocationIllustrationAlt(IllustrationScope)
        override val icon04: ImageVector
            get() = getFullScreenHelloIllustrationAlt(IllustrationScope)
        override val icon05: ImageVector
            get() = buildIllustration(IllustrationScope)
        override val icon06: ImageVector
            get() = getCareResponseIconAlt(IllustrationScope)
        override val icon07: ImageVector
            get() = getCoinIconAlt(IllustrationScope)
        override val icon08: ImageVector
            get() = getLanguageIconAlt(IllustrationScope)
        override val icon09: ImageVector
            get() = getNotebookIconAlt(IllustrationScope)
        override val icon10: ImageVector
            get() = getNotificationsIconAlt(IllustrationScope)
        override val icon11: ImageVector
            get() = getOrderListIconAlt(IllustrationScope)
        override val icon12: ImageVector
            get() = getPriceChangeIconAlt(IllustrationScope)
        override val icon13: ImageVector
            get() = getSavedCardsIconAlt(IllustrationScope)
        override val icon14: ImageVector
            get() = getScheduleChangeIconAlt(IllustrationScope)
        override val icon15: ImageVector
            get() = getBaggageDropModal(IllustrationScope)
        override val icon16: ImageVector
            get() = getChangesConfirmModal(IllustrationScope)
        override val icon17: ImageVector
            get() = getFoodSelectModalAlt(IllustrationScope)
        override val icon18: ImageVector
            get() = getDeniedModal(IllustrationScope)
        override val icon19: ImageVector
            get() = getReturnRequestModalAlt(IllustrationScope)
        override val icon20: ImageVector
            get() = createSiteErrorIllustration(IllustrationScope)

    }.also {
        geoCache = it
    }
}
