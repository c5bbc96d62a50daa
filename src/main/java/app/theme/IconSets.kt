/*
 * Builds three IconSet variants, regular, contrast and geo, that map the twenty abstract slots to
 * illustrations from IllustrationScope, and keeps each variant in its own file-private cache so
 * repeated calls hand back the same object. Regular and contrast map every slot to the same
 * illustration, while geo differs in every slot but icon02. Each override is a getter, so every
 * slot read re-evaluates its expression and the set stores no vectors itself. AppTheme picks
 * regular for dark and contrast for light; geo is reached through IconSets or getGeoIcons.
 */
package app.theme

import androidx.compose.ui.graphics.vector.ImageVector
import app.illustration.BaggageDropIllustration
import app.illustration.FullScreenHelloLight
import app.illustration.IllustrationFullScreenGeolocationKupicomLight
import app.illustration.IllustrationFullScreenGeolocationZenvinexLight
import app.illustration.IllustrationFullScreenHelloKupicomLight
import app.illustration.IllustrationFullScreenSmartRouteKupicomLight
import app.illustration.IllustrationIconCareResponseAcmeLight
import app.illustration.IllustrationIconCareResponseExamplecomLight
import app.illustration.IllustrationIconCoinExamplebrandLight
import app.illustration.IllustrationIconCoinKupicomLight
import app.illustration.IllustrationIconLanguageKupicomLight
import app.illustration.IllustrationIconLanguageZenvinexLight
import app.illustration.IllustrationIconNotificationsKupicomLight
import app.illustration.IllustrationIconNotificationsZenvinexLight
import app.illustration.IllustrationIconOrderListKupicomLight
import app.illustration.IllustrationIconOrderListZenvinexLight
import app.illustration.IllustrationIconPriceChangeFarewayLight
import app.illustration.IllustrationIconPriceChangeSkyfareLight
import app.illustration.IllustrationIconSavedCardsKupicomLight
import app.illustration.IllustrationIconSavedCardsZenvinexLight
import app.illustration.IllustrationIconScheduleChangePrimaryLight
import app.illustration.IllustrationIconScheduleChangeSecondaryLight
import app.illustration.IllustrationModalFoodSelectKupicomLight
import app.illustration.IllustrationModalPaymentFailedAcmeLight
import app.illustration.IllustrationModalReturnRequestBrandLight
import app.illustration.IllustrationModalReturnRequestGlobexLight
import app.illustration.ModalChangesConfirm
import app.illustration.NotebookIconAlt
import app.illustration.NotebookIconLight
import app.illustration.SmartRouteIllustration
import app.illustration.bonusProgramIllustration
import app.illustration.createSiteErrorIllustration
import app.illustration.foodSelectModalIllustration
import app.illustration.getBaggageDropModal
import app.illustration.getChangesConfirmModal
import app.illustration.getFullScreenBonusProgram
import app.illustration.getFullScreenFlightDelay
import app.illustration.getPaymentFailedIllustration
import app.illustration.illustrationUniqueSiteErrorBrandLight

/**
 * The variants by name, for the screens that read one outside the theme.
 */
object IconSets {
    /**
     * Forwards to getGeoIcons on every access, so it shares geoCache: the first read builds the
     * geo set and later reads return that same object.
     */
    val geoIcons: IconSet get() = getGeoIcons()
}

/**
 * Null until the matching getter first runs; each is assigned only in that getter's also block and
 * never reset here, so a variant is built once and then reused.
 */
private var regularCache: IconSet? = null
private var contrastCache: IconSet? = null
private var geoCache: IconSet? = null

/**
 * Serves the regular variant, which resolveTheme picks for the dark theme. The elvis returns
 * regularCache when it is set; otherwise the anonymous object is built and the also, which binds
 * to that object rather than to the whole elvis, stores it. Example: the first call finds null,
 * builds, stores and returns; the second returns the stored set.
 */
fun getRegularIcons() : IconSet {
    return regularCache ?: object : IconSet() {
        // Read by bonusVector for the onboarding bonus step.
        override val icon01: ImageVector
            get() = IllustrationScope.bonusProgramIllustration
        // A call rather than a property read, made again on each read of icon02; all three
        // variants use this same expression.
        override val icon02: ImageVector
            get() = IllustrationScope.getFullScreenFlightDelay()
        override val icon03: ImageVector
            get() = IllustrationScope.IllustrationFullScreenGeolocationZenvinexLight
        // Read by startVector for the onboarding hello step.
        override val icon04: ImageVector
            get() = IllustrationScope.FullScreenHelloLight
        // Read by smartVector for the smart route step.
        override val icon05: ImageVector
            get() = IllustrationScope.SmartRouteIllustration
        override val icon06: ImageVector
            get() = IllustrationScope.IllustrationIconCareResponseAcmeLight
        override val icon07: ImageVector
            get() = IllustrationScope.IllustrationIconCoinKupicomLight
        override val icon08: ImageVector
            get() = IllustrationScope.IllustrationIconLanguageZenvinexLight
        override val icon09: ImageVector
            get() = IllustrationScope.NotebookIconLight
        // Read by the notification property, which wraps it in rememberVectorPainter inside
        // composition.
        override val icon10: ImageVector
            get() = IllustrationScope.IllustrationIconNotificationsZenvinexLight
        override val icon11: ImageVector
            get() = IllustrationScope.IllustrationIconOrderListZenvinexLight
        override val icon12: ImageVector
            get() = IllustrationScope.IllustrationIconPriceChangeSkyfareLight
        override val icon13: ImageVector
            get() = IllustrationScope.IllustrationIconSavedCardsZenvinexLight
        override val icon14: ImageVector
            get() = IllustrationScope.IllustrationIconScheduleChangePrimaryLight
        override val icon15: ImageVector
            get() = IllustrationScope.BaggageDropIllustration
        override val icon16: ImageVector
            get() = IllustrationScope.ModalChangesConfirm
        // Read by meal; the function is called again on each read.
        override val icon17: ImageVector
            get() = IllustrationScope.foodSelectModalIllustration()
        override val icon18: ImageVector
            get() = IllustrationScope.getPaymentFailedIllustration
        override val icon19: ImageVector
            get() = IllustrationScope.IllustrationModalReturnRequestBrandLight
        // Read by errorIllustration, which turns it into a remembered painter.
        override val icon20: ImageVector
            get() = IllustrationScope.illustrationUniqueSiteErrorBrandLight

    }.also {
        // Runs only when the set was just built, caching it for later calls.
        regularCache = it
    }
}

/**
 * Serves the contrast variant, which resolveTheme picks for the light theme and LocalIllustrations
 * uses as its default. Every slot resolves to the same illustration as in the regular variant, yet
 * it is a separate object with its own cache, so the two sets are never the same instance.
 */
fun getContrastIcons() : IconSet {
    return contrastCache ?: object : IconSet() {
        override val icon01: ImageVector
            get() = IllustrationScope.bonusProgramIllustration
        override val icon02: ImageVector
            get() = IllustrationScope.getFullScreenFlightDelay()
        override val icon03: ImageVector
            get() = IllustrationScope.IllustrationFullScreenGeolocationZenvinexLight
        override val icon04: ImageVector
            get() = IllustrationScope.FullScreenHelloLight
        override val icon05: ImageVector
            get() = IllustrationScope.SmartRouteIllustration
        override val icon06: ImageVector
            get() = IllustrationScope.IllustrationIconCareResponseAcmeLight
        override val icon07: ImageVector
            get() = IllustrationScope.IllustrationIconCoinKupicomLight
        override val icon08: ImageVector
            get() = IllustrationScope.IllustrationIconLanguageZenvinexLight
        override val icon09: ImageVector
            get() = IllustrationScope.NotebookIconLight
        override val icon10: ImageVector
            get() = IllustrationScope.IllustrationIconNotificationsZenvinexLight
        override val icon11: ImageVector
            get() = IllustrationScope.IllustrationIconOrderListZenvinexLight
        override val icon12: ImageVector
            get() = IllustrationScope.IllustrationIconPriceChangeSkyfareLight
        override val icon13: ImageVector
            get() = IllustrationScope.IllustrationIconSavedCardsZenvinexLight
        override val icon14: ImageVector
            get() = IllustrationScope.IllustrationIconScheduleChangePrimaryLight
        override val icon15: ImageVector
            get() = IllustrationScope.BaggageDropIllustration
        override val icon16: ImageVector
            get() = IllustrationScope.ModalChangesConfirm
        override val icon17: ImageVector
            get() = IllustrationScope.foodSelectModalIllustration()
        override val icon18: ImageVector
            get() = IllustrationScope.getPaymentFailedIllustration
        override val icon19: ImageVector
            get() = IllustrationScope.IllustrationModalReturnRequestBrandLight
        // Same site error illustration as the regular set; only the geo variant builds its own
        // through createSiteErrorIllustration.
        override val icon20: ImageVector
            get() = IllustrationScope.illustrationUniqueSiteErrorBrandLight

    }.also {
        // Stores the new set only on a cache miss.
        contrastCache = it
    }
}

/**
 * Serves the geo variant, which resolveTheme never selects, so screens get it through
 * IconSets.geoIcons or by calling this directly. It follows the same cache-then-build pattern as
 * the other two getters, with geoCache as its store.
 */
fun getGeoIcons() : IconSet {
    return geoCache ?: object : IconSet() {
        // Calls getFullScreenBonusProgram where the other variants read bonusProgramIllustration,
        // so bonusVector returns a different illustration for this set.
        override val icon01: ImageVector
            get() = IllustrationScope.getFullScreenBonusProgram()
        // The only slot all three variants share.
        override val icon02: ImageVector
            get() = IllustrationScope.getFullScreenFlightDelay()
        override val icon03: ImageVector
            get() = IllustrationScope.IllustrationFullScreenGeolocationKupicomLight
        // startVector reads this slot, so the hello step differs from the other sets.
        override val icon04: ImageVector
            get() = IllustrationScope.IllustrationFullScreenHelloKupicomLight
        override val icon05: ImageVector
            get() = IllustrationScope.IllustrationFullScreenSmartRouteKupicomLight
        override val icon06: ImageVector
            get() = IllustrationScope.IllustrationIconCareResponseExamplecomLight
        override val icon07: ImageVector
            get() = IllustrationScope.IllustrationIconCoinExamplebrandLight
        override val icon08: ImageVector
            get() = IllustrationScope.IllustrationIconLanguageKupicomLight
        override val icon09: ImageVector
            get() = IllustrationScope.NotebookIconAlt
        override val icon10: ImageVector
            get() = IllustrationScope.IllustrationIconNotificationsKupicomLight
        override val icon11: ImageVector
            get() = IllustrationScope.IllustrationIconOrderListKupicomLight
        override val icon12: ImageVector
            get() = IllustrationScope.IllustrationIconPriceChangeFarewayLight
        override val icon13: ImageVector
            get() = IllustrationScope.IllustrationIconSavedCardsKupicomLight
        override val icon14: ImageVector
            get() = IllustrationScope.IllustrationIconScheduleChangeSecondaryLight
        // Here and in icon16 the geo set calls functions where the other variants read properties.
        override val icon15: ImageVector
            get() = IllustrationScope.getBaggageDropModal()
        override val icon16: ImageVector
            get() = IllustrationScope.getChangesConfirmModal()
        // A property here, while the other sets call foodSelectModalIllustration(); meal reads
        // this slot.
        override val icon17: ImageVector
            get() = IllustrationScope.IllustrationModalFoodSelectKupicomLight
        override val icon18: ImageVector
            get() = IllustrationScope.IllustrationModalPaymentFailedAcmeLight
        override val icon19: ImageVector
            get() = IllustrationScope.IllustrationModalReturnRequestGlobexLight
        // The only slot not read off IllustrationScope's members: the scope is passed to
        // createSiteErrorIllustration, and errorIllustration paints the result.
        override val icon20: ImageVector
            get() = createSiteErrorIllustration(IllustrationScope)

    }.also {
        // Reached only on a miss, so geoCache is set once.
        geoCache = it
    }
}
