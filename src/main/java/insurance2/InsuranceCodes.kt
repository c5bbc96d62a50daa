/*
 * Defines the insurance code strings and exposes them as string getters, string properties and
 * InsuranceCode keys. Extension functions read an agreement's snapshot of items. hasIngosstrah
 * checks the selected items against a private code set. getDisplayableAgreementType classifies the
 * selection by whether COVID_KV_1123 is selected alongside other codes.
 */
package insurance2

import insurance2.InsuranceAgreement.InsuranceCode
import insurance2.InsuranceAgreement.InsuranceItem

/**
 * Укажите актуальные номерами страховых полисов по тарифам здоровье+багаж и задержка+отмена
 */
private const val DELAY_CANCEL_KBP_175 = "KBP-175"
private const val DELAY_CANCEL_KBP_240 = "KBP-240"
private const val DELAY_CANCEL_KBP_360 = "KBP-360"
private const val HEALTH_AND_BAGGAGE_KBB_285 = "KBB-285"
private const val HEALTH_AND_BAGGAGE_KBB_445 = "KBB-445"

private const val HEALTH_RUSSIA_KBR_0 = "KBR-0"
private const val HEALTH_ABROAD_KBV_0 = "KBV-0"

private const val COVID_KV_1123 = "KV-1123"

/**
 * Коды страховок при покупке через АльфаСтрахование
 */
private const val INSURANCE_ALFASTRAH_COVERAGE = "KBMV-350"

/**
 * The set holds seven codes and leaves out COVID_KV_1123 and INSURANCE_ALFASTRAH_COVERAGE, so
 * selecting only those leaves hasIngosstrah false.
 */
private val ingosstrahCodes: Set<InsuranceCode> = setOf(
    InsuranceCode(DELAY_CANCEL_KBP_175),
    InsuranceCode(DELAY_CANCEL_KBP_240),
    InsuranceCode(HEALTH_AND_BAGGAGE_KBB_285),
    InsuranceCode(HEALTH_AND_BAGGAGE_KBB_445),
    InsuranceCode(DELAY_CANCEL_KBP_360),
    InsuranceCode(HEALTH_RUSSIA_KBR_0),
    InsuranceCode(HEALTH_ABROAD_KBV_0),
)

fun getHealthAndBaggage285() = HEALTH_AND_BAGGAGE_KBB_285

fun getHealthAndBaggage445() = HEALTH_AND_BAGGAGE_KBB_445

fun getDelayCancelKbp175() = DELAY_CANCEL_KBP_175

fun getDelayCancelKbp240() = DELAY_CANCEL_KBP_240

fun getDelayCancelKbp360() = DELAY_CANCEL_KBP_360

/** The delay-and-cancel insurance codes, under the names their callers read. */
val delayCancel175 get() = DELAY_CANCEL_KBP_175
val delayCancel240 get() = DELAY_CANCEL_KBP_240
val delayCancel360 get() = DELAY_CANCEL_KBP_360

/** The codes as agreement keys, under the names that InsuranceStatusResolver compares them by. */
val delayCancelKbp175 @JvmName("delayCancelKbp175Key") get() = InsuranceCode(DELAY_CANCEL_KBP_175)
val delayCancelKbp240 @JvmName("delayCancelKbp240Key") get() = InsuranceCode(DELAY_CANCEL_KBP_240)
val delayCancelKbp360 @JvmName("delayCancelKbp360Key") get() = InsuranceCode(DELAY_CANCEL_KBP_360)
val healthAndBaggage285 @JvmName("healthAndBaggage285Key") get() = InsuranceCode(HEALTH_AND_BAGGAGE_KBB_285)
val healthAndBaggage445 @JvmName("healthAndBaggage445Key") get() = InsuranceCode(HEALTH_AND_BAGGAGE_KBB_445)
val healthRussia @JvmName("healthRussiaKey") get() = InsuranceCode(HEALTH_RUSSIA_KBR_0)
val healthAbroad @JvmName("healthAbroadKey") get() = InsuranceCode(HEALTH_ABROAD_KBV_0)
val covidCode @JvmName("covidCodeKey") get() = InsuranceCode(COVID_KV_1123)

fun getHealthRussia() = HEALTH_RUSSIA_KBR_0

fun getHealthAbroad() = HEALTH_ABROAD_KBV_0

fun getCovidCode() = COVID_KV_1123

fun getInsuranceAlfastrahCoverage() = INSURANCE_ALFASTRAH_COVERAGE

private fun InsuranceItem.isIngosstrahInsuranceSelected() = code in ingosstrahCodes && isSelected

/**
 * Any selected code other than COVID_KV_1123 counts as standard, including the coverage code that
 * is not in ingosstrahCodes.
 */
private fun InsuranceItem.isStandardInsuranceSelected() = code.value != COVID_KV_1123 && isSelected

private fun InsuranceItem.isAccidentInsuranceSelected() = code.value == COVID_KV_1123 && isSelected

fun InsuranceAgreement.hasIngosstrah() = insurances.values.any { it.isIngosstrahInsuranceSelected() }

/**
 * The combined case is tested first, because otherwise STANDARD would match it. For example,
 * selected KBP-175 and KV-1123 give STANDARD_ACCIDENT, only KV-1123 gives ACCIDENT, and no
 * selection gives NOTHING. Each read of insurances builds a fresh snapshot.
 */
fun InsuranceAgreement.getDisplayableAgreementType(): InsuranceAgreement.AgreementType {
    return when {
        insurances.values.any { it.isStandardInsuranceSelected() } &&
            insurances.values.any { it.isAccidentInsuranceSelected() } ->
            InsuranceAgreement.AgreementType.STANDARD_ACCIDENT
        insurances.values.any { it.isStandardInsuranceSelected() } ->
            InsuranceAgreement.AgreementType.STANDARD
        insurances.values.any { it.isAccidentInsuranceSelected() } ->
            InsuranceAgreement.AgreementType.ACCIDENT
        else -> InsuranceAgreement.AgreementType.NOTHING
    }
}
