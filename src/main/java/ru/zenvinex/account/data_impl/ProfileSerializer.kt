/*
 * Stores one user profile in a SharedPreferences file, one key per field, with cards and
 * passengers written as JSON lists and the VIP expiry stored as epoch milliseconds. saveProfile
 * writes every field through one editor. The profile getter reads the fields back and returns null
 * if any step throws, for example when country, currency or language is missing. Passing a null
 * profile to saveProfile leaves the stored values untouched.
 */
package ru.zenvinex.account.data_impl

import android.content.Context
import android.content.SharedPreferences
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.profile2.Profile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import payment.card.BankCardJson
import ru.zenvinex.api.account.model.account_get.IntercomUserHashes
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.getGenderByKey
import ru.zenvinex.core.main.model.key
import java.util.Date

/**
 * The injected Gson instance is used in both directions for the card and passenger lists, so
 * saving and reading must share compatible settings.
 */
internal class ProfileSerializer(context: Context, private  val gson: Gson) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PROFILE_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Gson returns null for a null string, so a missing key gives a null list. Malformed JSON
     * throws instead, which makes the profile getter return null.
     */
    private fun cardsFromJson(cards: String?): List<BankCardJson>? {
        val cardsType = object : TypeToken<List<BankCardJson>>() {}.type
        return gson.fromJson<List<BankCardJson>>(cards, cardsType)
    }

    /**
     * Serializes the cards with the same explicit list type that cardsFromJson uses to read them
     * back.
     */
    private fun extractCardsJson(cards: List<BankCardJson>?): String? {
        val cardType = object : TypeToken<List<BankCardJson>>() {}.type
        return gson.toJson(cards, cardType)
    }

    /**
     * Serializes the passengers with the same list type that passengersFromJson uses to read them.
     */
    private fun extractCardsJsonPassengersJson(passengers: List<Passenger>?): String? {
        val passengerType = object : TypeToken<List<Passenger>>() {}.type
        return gson.toJson(passengers, passengerType)
    }

    /**
     * 0 is the stored marker for no expiry, matching the ?: 0L in saveProfile. For example, 0
     * gives null, and 5000 gives a Date five seconds after the epoch.
     */
    private fun toDate(timeStamp: Long): Date? {
        return if (timeStamp == 0L) null else Date(timeStamp)
    }

    private fun passengersFromJson(passengers: String?): List<Passenger>? {
        val passengerType = object : TypeToken<List<Passenger>>() {}.type
        return gson.fromJson<List<Passenger>>(passengers, passengerType)
    }

    val profile: Profile?
        get() {
            // runCatching turns any failure into null. A missing country, currency or language
            // reaches !! and throws, as does bad card or passenger JSON, so an empty or partially
            // written store yields no profile at all.
            return runCatching {
                // Text fields fall back to empty strings, so their !! never throws. Booleans fall
                // back to false, while gender, birth date, cards, passengers and the hashes may be
                // null. Gender is rebuilt from its stored key through getGenderByKey.
                Profile(
                    email = prefs.getString(PROFILE_EMAIL, "")!!,
                    phoneNumber = prefs.getString(PROFILE_PHONE_NUMBER, "")!!,
                    firstName = prefs.getString(PROFILE_FIRST_NAME, "")!!,
                    lastName = prefs.getString(PROFILE_LAST_NAME, "")!!,
                    city = prefs.getString(PROFILE_CITY, "")!!,
                    gender = prefs.getString(PROFILE_GENDER, null)?.let { g -> g.getGenderByKey() },
                    birthDate = prefs.getString(PROFILE_BIRTH_DATE, null),
                    subscribedToNewsletter = prefs.getBoolean(PROFILE_IS_SUBSCRIBED_TO_NEWS_LATER, false),
                    thirdPartyShared = prefs.getBoolean(PROFILE_IS_THIRD_PARTY_SHARED, false),
                    cards = cardsFromJson(prefs.getString(PROFILE_CARDS, null)),
                    passengers = passengersFromJson(prefs.getString(PROFILE_PASSENGERS, null)),
                    vip = prefs.getBoolean(PROFILE_VIP, false),
                    vipExpired = toDate(prefs.getLong(PROFILE_IS_VIP_EXPIRED, 0L)),
                    country = CountryCode(prefs.getString(PROFILE_COUNTRY, null)!!),
                    currency = CurrencyCode(prefs.getString(PROFILE_CURRENCY, null)!!),
                    language = LanguageCode(prefs.getString(PROFILE_LANGUAGE, null)!!),
                    intercomUserHashes = IntercomUserHashes(prefs.getString(PROFILE_INTERCOM_USER_HASHES, null))
                )
            }.getOrNull()
        }

    /**
     * All fields go into a single editor, and apply updates the in-memory values at once while
     * writing to disk in the background.
     */
    fun saveProfile(profile: Profile?) {
        // A null profile writes nothing, so whatever was stored before remains readable.
        if (profile != null) {
            // In SharedPreferences, putting a null string removes that key, for example when there
            // is no gender or birth date, so the getter later sees its default. A null vipExpired
            // is written as 0L.
            prefs.edit()
                .putString(PROFILE_EMAIL, profile.email)
                .putString(PROFILE_PHONE_NUMBER, profile.phoneNumber)
                .putString(PROFILE_FIRST_NAME, profile.firstName)
                .putString(PROFILE_LAST_NAME, profile.lastName)
                .putString(PROFILE_CITY, profile.city)
                .putString(PROFILE_GENDER, profile.gender?.let { g -> g.key })
                .putString(PROFILE_BIRTH_DATE, profile.birthDate)
                .putBoolean(PROFILE_IS_SUBSCRIBED_TO_NEWS_LATER, profile.subscribedToNewsletter)
                .putBoolean(PROFILE_IS_THIRD_PARTY_SHARED, profile.thirdPartyShared)
                .putBoolean(PROFILE_VIP, profile.vip)
                .putLong(PROFILE_IS_VIP_EXPIRED, profile.vipExpired?.time ?: 0L)
                .putString(PROFILE_COUNTRY, profile.country.value)
                .putString(PROFILE_CURRENCY, profile.currency.value)
                .putString(PROFILE_LANGUAGE, profile.language.value)
                .putString(PROFILE_INTERCOM_USER_HASHES, profile.intercomUserHashes?.android)
                .putString(PROFILE_CARDS, extractCardsJson(profile.cards))
                .putString(PROFILE_PASSENGERS, extractCardsJsonPassengersJson(profile.passengers))
                .apply()
        }
    }

    /**
     * These are the preference file name and the key names. Renaming any of them leaves values
     * already stored under the old name unread.
     */
    private companion object {
        @Deprecated("")
        const val PROFILE_PREFS_NAME = "account_profile"

        @Deprecated("")
        const val PROFILE_EMAIL = "email"

        @Deprecated("")
        const val PROFILE_PHONE_NUMBER = "phone_number"

        @Deprecated("")
        const val PROFILE_FIRST_NAME = "first_name"

        @Deprecated("")
        const val PROFILE_LAST_NAME = "last_name"

        @Deprecated("")
        const val PROFILE_CITY = "city"

        @Deprecated("")
        const val PROFILE_GENDER = "gender"

        @Deprecated("")
        const val PROFILE_BIRTH_DATE = "birth_date"

        @Deprecated("")
        const val PROFILE_IS_SUBSCRIBED_TO_NEWS_LATER = "is_subscribed_on_news"

        @Deprecated("")
        const val PROFILE_IS_THIRD_PARTY_SHARED = "is_third_party_shared"

        @Deprecated("")
        const val PROFILE_CARDS = "cards"

        @Deprecated("")
        const val PROFILE_PASSENGERS = "passengers"

        @Deprecated("")
        const val PROFILE_VIP = "vip"

        @Deprecated("")
        const val PROFILE_IS_VIP_EXPIRED = "vip_expired"

        @Deprecated("")
        const val PROFILE_COUNTRY = "country"

        @Deprecated("")
        const val PROFILE_CURRENCY = "currency"

        @Deprecated("")
        const val PROFILE_LANGUAGE = "language"

        @Deprecated("")
        const val PROFILE_INTERCOM_USER_HASHES = "intercom_hashes"
    }
}
