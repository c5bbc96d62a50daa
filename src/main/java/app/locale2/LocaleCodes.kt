/*
 * Shared string constants for language, country and currency codes, plus small predicates that
 * test a string against one of them. Language codes are lower-case and country and currency codes
 * upper-case, and every predicate is an exact, case-sensitive equality check. For example,
 * "ru".isRussia() is false and only "RU" returns true. The PDF default language is defined through
 * the English language code, so changing that constant also changes the default.
 */
package app.locale2

// country language codes
const val RUSSIAN_LANGUAGE_CODE = "ru"
const val ENGLISH_LANGUAGE_CODE = "en"
const val TURKEY_LANGUAGE_CODE = "tr"
const val POLISH_LANGUAGE_CODE = "pl"
const val GERMAN_LANGUAGE_CODE = "de"
const val DUTCH_LANGUAGE_CODE = "nl"


// country codes
const val RUSSIA_COUNTRY_CODE = "RU"
const val HOLLAND_COUNTRY_CODE = "NL"
const val UKRAINE_COUNTRY_CODE = "UA"
const val BELARUS_COUNTRY_CODE = "BY"

const val KYRGYZSTAN_COUNTRY_CODE = "KG"
const val USA_COUNTRY_CODE = "US"
const val ARMENIA_COUNTRY_CODE = "AM"
const val TURKEY_COUNTRY_CODE = "TR"
const val POLAND_COUNTRY_CODE = "PL"
const val GERMANY_COUNTRY_CODE = "DE"

// default values
const val DEFAULT_PDF_LANG_CODE = ENGLISH_LANGUAGE_CODE


// currency codes
const val CURRENCY_UAH = "UAH"
const val CURRENCY_RUB = "RUB"
const val CURRENCY_EUR = "EUR"
const val CURRENCY_USD = "USD"
const val CURRENCY_AMD = "AMD"
const val CURRENCY_UZS = "UZS" // Uzbekistani soum
const val CURRENCY_KGS = "KGS" // Kyrgyzstan som
const val CURRENCY_TRY = "TRY"
const val CURRENCY_PLN = "PLN"
const val CURRENCY_GBP = "GBP"
const val CURRENCY_AZN = "AZN"
const val CURRENCY_SAR = "SAR"
const val CURRENCY_AED = "AED"
const val CURRENCY_KZT = "KZT"
const val CURRENCY_INR = "INR"
const val CURRENCY_SGD = "SGD"
const val CURRENCY_AUD = "AUD"
const val CURRENCY_CAD = "CAD"


/**
 * Exact comparison only: no trimming or case folding is applied, so " RU" or "Ru" return false.
 */
fun String.isRussia(): Boolean = this == RUSSIA_COUNTRY_CODE
fun String.isUkraine(): Boolean = this == UKRAINE_COUNTRY_CODE
fun String.isBelarus(): Boolean = this == BELARUS_COUNTRY_CODE

fun String.isRussianRubles(): Boolean = this == CURRENCY_RUB
/**
 * Delegates to the String check through the currency object's code property, so both forms give
 * the same answer.
 */
fun app.locale.codes.CurrencyCode.isRussianRubles(): Boolean = code.isRussianRubles()
/**
 * The JvmName is required because the extension above also compiles to a static
 * isRussianRubles(CurrencyCode) method, and two such methods would clash on the JVM.
 */
@JvmName("isRussianRublesCurrency") fun isRussianRubles(currency: app.locale.codes.CurrencyCode): Boolean = currency.isRussianRubles()
fun String.isUnitedStatesDollars(): Boolean = this == CURRENCY_USD
fun String.isPolishZloty(): Boolean = this == CURRENCY_PLN
fun String.isCanadianDollars(): Boolean = this == CURRENCY_CAD
fun String.isGreatBritainPounds(): Boolean = this == CURRENCY_GBP
fun String.isUnitedArabEmiratesDirhams(): Boolean = this == CURRENCY_AED
fun String.isEuro(): Boolean = this == CURRENCY_EUR
fun String.isAustralianDollars(): Boolean = this == CURRENCY_AUD
fun String.isSingaporeDollars(): Boolean = this == CURRENCY_SGD
fun String.isIndianRupee(): Boolean = this == CURRENCY_INR
fun String.isSaudiRiyal(): Boolean = this == CURRENCY_SAR
