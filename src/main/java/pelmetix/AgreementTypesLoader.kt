/*
 * Builds the list of agreement documents offered at checkout, shows it in a selection sheet and
 * opens the chosen agreement. loadAgreementTypes reads baggage, extras, localization, insurance
 * and insurance-product availability from the holders, decides which insurance entries to append,
 * and hands the list to buildAgreementList. That method registers a result listener on the
 * navigator under a fixed key, opens the sheet, and turns the listener's callback into a Maybe
 * through a MaybeSubject. When the Maybe succeeds, navigateToAgreement maps the chosen item's
 * resource id to a numeric agreement type and navigates to a screen built by the launcher with the
 * same category data.
 */
package pelmetix

import app.brand.toBrandLanguage
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.checkout.ResultSupplier
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.locale.LocaleSettingSupplier
import app.mainflow.LargeResIds
import app.navigation3.OrderNavigator
import text.Resource as NoChangesFoundState
import text.StringResource
import text.UiText
import cyrovia.InsuranceOffer
import booking.core.ProductCategoryRepository
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment as SingleSelectBottomSheetDialog
import insurance2.InsuranceAgreement.AgreementType
import insurance2.getDisplayableAgreementType
import insurance2.hasIngosstrah
import mapping.buildCategoryItem
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.utils.unsafeCast
import io.reactivex.rxjava3.subjects.MaybeSubject

internal class AgreementTypesLoader(
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val appConfigurationRepo: AppConfigRepo,
    private val bookingLocalizationRepository: ResultSupplier,
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val insurancesRepository: InsuranceHolder,
    private val productsRepository: ProductCategoryRepository,
    private val agreementsScreenFactory: AgreementLauncher,
    private val router: OrderNavigator,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) {

    /**
     * If either the baggage or the extras are missing, this returns Maybe.empty() without opening the
     * sheet. Otherwise the result follows the sheet selection.
     */
    fun loadAgreementTypes(): Maybe<NoChangesFoundState> {
        // Baggage and extras are required, while the localization result may be absent and
        // insurance may be null; both are passed to buildCategoryItem as they are.
        val tickets = itineraryRepository.getBaggage() ?: return Maybe.empty()
        val booking = bookingRepository.getExtras() ?: return Maybe.empty()
        val bookingLocalization = bookingLocalizationRepository.getResult().getOrNull()
        val insurance = insurancesRepository.getInsurances()
        // Products count as available only when a non-null, non-empty list of InsuranceOffer
        // products exists, and this flag drives both the agreement type and the travel-guardian
        // entries.
        val isProductsAvailable = !productsRepository.productsOf(InsuranceOffer::class.java).all.isNullOrEmpty()
        val origin = booking.bookingToken
        val categoryItems = buildCategoryItem(bookingLocalization, tickets, insurance, isProductsAvailable, origin)

        val config = appConfigurationRepo.getCurrentConfig()
        val isEnableInsuranceTravelGuardianFix = config.isEnableInsuranceTravelGuardianFix

        // Product availability takes priority, so with products present the type is STANDARD even
        // when insurance exists; otherwise an insurance without a displayable type, or no
        // insurance at all, gives EMPTY.
        val type = when {
            isProductsAvailable -> AgreementType.STANDARD
            insurance != null -> insurance.getDisplayableAgreementType() ?: AgreementType.EMPTY
            else -> AgreementType.EMPTY
        }

        val hasIngosstrah = insurance?.hasIngosstrah() ?: false
        // The brand title is taken in the instrumental case for the booking's language and filled
        // into the company agreement text.
        val language = booking.language.code.toBrandLanguage(AppBrand.Case.INSTRUMENTAL)
        val employee = appEnvironmentRepository.appBrand.getTitle(language)

        val standardTypes = mutableListOf(
            UiText.of(
                LargeResIds.appearance_subscription_agreement_company,
                StringResource.of(employee)
            ),
            UiText.of(LargeResIds.appearance_subscription_agreement_offer),
            UiText.of(LargeResIds.appearance_subscription_personal_data_agreement)
        )
        // For example, with Ingosstrah insurance, no products and a displayable type of EMPTY,
        // only the policy offer is appended, giving four entries; with products and no Ingosstrah,
        // the two travel-guardian entries are appended, giving five.
        if (hasIngosstrah) {
            if (type !in listOf(AgreementType.EMPTY, AgreementType.NOTHING)) {
                standardTypes.add(
                    UiText.of(LargeResIds.appearance_subscription_b2b_policy)
                )
            }
            standardTypes.add(
                UiText.of(LargeResIds.appearance_subscription_policy_offer)
            )
        } else {
            if (isProductsAvailable) {
                standardTypes.add(
                    UiText.of(LargeResIds.appearance_subscription_travel_guardian_agreement)
                )
                standardTypes.add(
                    UiText.of(LargeResIds.appearance_subscription_travel_guardian_policy)
                )
            }
        }

        return buildAgreementList(
            agreementTypes = standardTypes,
            isEnableInsuranceTravelGuardianFix = isEnableInsuranceTravelGuardianFix,
            categoryItems = categoryItems
        )
    }

    private fun buildAgreementList(
        agreementTypes: List<UiText>,
        isEnableInsuranceTravelGuardianFix: Boolean,
        categoryItems: AgreementData
    ): Maybe<NoChangesFoundState> {
        val eventLabel = "kupi.agreement.type.clicked"
        // The subject bridges the navigator's callback to Rx; the listener is registered before
        // the sheet is opened, and both happen when this method is called, not on subscription.
        val subject = MaybeSubject.create<UiText>()
        router.setResultListener(eventLabel) { result -> subject.emit(result) }
        router.navigateTo(
            agreementsScreenFactory.agreementSheet(
                requestId = eventLabel,
                agreementTypes = agreementTypes
            )
        )
        // doOnSuccess runs for each subscriber, so each subscriber's success triggers its own
        // navigation, and with no subscriber the selection opens nothing.
        return subject
            .map { selectedItem -> selectedItem as NoChangesFoundState }
            .doOnSuccess { item ->
                navigateToAgreement(
                    categoryItems = categoryItems,
                    isEnableInsuranceTravelGuardianFix = isEnableInsuranceTravelGuardianFix,
                    selectedItem = item
                )
            }
    }

    // A selected item is passed on to the subject; any other result completes it empty.
    private fun MaybeSubject<UiText>.emit(result: Any) {
        // A MaybeSubject accepts only its first terminal signal, so later results for the same key
        // are ignored.
        when (val sheetResult = result as? BaseBottomSheetDialogFragment.DialogResult) {
            is SingleSelectBottomSheetDialog.ListDialogResult<*> -> onSuccess(sheetResult.item.unsafeCast())
            else -> onComplete()
        }
    }

    private fun navigateToAgreement(
        categoryItems: AgreementData,
        isEnableInsuranceTravelGuardianFix: Boolean,
        selectedItem: NoChangesFoundState
    ) {
        // The chosen item's resource id selects the numeric agreement type; for example, the offer
        // entry gives 306 when the config flag is on and 305 otherwise.
        val route = when (selectedItem.value) {
            LargeResIds.appearance_subscription_agreement_company ->
                agreementsScreenFactory.agreementLauncher(
                    agreementType = 301,
                    categoryItems = categoryItems
                )
            LargeResIds.appearance_subscription_agreement_offer ->
                agreementsScreenFactory.agreementLauncher(
                    agreementType = if (isEnableInsuranceTravelGuardianFix) 306 else 305,
                    categoryItems = categoryItems
                )
            LargeResIds.appearance_subscription_personal_data_agreement ->
                agreementsScreenFactory.agreementLauncher(
                    agreementType = 303,
                    categoryItems = categoryItems
                )
            LargeResIds.appearance_subscription_b2b_policy ->
                agreementsScreenFactory.agreementLauncher(
                    agreementType = 315,
                    categoryItems = categoryItems
                )
            LargeResIds.appearance_subscription_travel_guardian_agreement ->
                agreementsScreenFactory.agreementLauncher(
                    agreementType = 332,
                    categoryItems = categoryItems
                )
            LargeResIds.appearance_subscription_policy_offer ->
                agreementsScreenFactory.agreementLauncher(
                    agreementType = 316,
                    categoryItems = categoryItems
                )
            LargeResIds.appearance_subscription_travel_guardian_policy ->
                agreementsScreenFactory.agreementLauncher(
                    agreementType = 333,
                    categoryItems = categoryItems
                )
            else -> {
                // An unrecognized id leaves the screen unchanged, because the method returns
                // before navigating.
                return
            }
        }
        // Every matched entry reuses the same category data built in loadAgreementTypes.
        router.navigateTo(route)
    }
}
