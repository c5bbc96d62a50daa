/*
 * Keeps the signed-in account's data in a Preferences store and returns it through the
 * AccountEditView getters and setters. Plain values are stored as strings, and lists or objects
 * are stored as Gson JSON. On construction it copies nine values from an older preference set into
 * this store, deletes the old keys, and reads further account data from an old orders database on
 * the io scheduler. buildAccountRequest later reads the profile, bonus, products and social
 * profiles into an AccountView.
 */
package ru.zenvinex.account.data_impl

import account.AccountEditView
import account.AccountView
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import app.locale.LocaleSettingSupplier
import io.reactivex.rxjava3.schedulers.Schedulers
import app.locale2.Preferences
import app.profile2.Profile
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.core.main.model.SocialNetworkProfile

/**
 * appPreferences is only read and cleaned during the migration in init; every other read and write
 * goes to preferences.
 */
class AccountLocalDataSourceImpl(
    context: Context,
    appPreferences: Preferences,
    private val preferences: Preferences,
    private val gson: Gson,
    getLocalisationUseCase: LocaleSettingSupplier,
) : AccountEditView {

    private val profileSerializer: ProfileSerializer = ProfileSerializer(context, gson)
    private val localisationSerializer: LegacyProfileMapper = LegacyProfileMapper(gson, getLocalisationUseCase)

    init {
        // Moves account values from the old preference keys to the new ones once
        if (!preferences.contains(PREFS_TOKEN) && appPreferences.contains(LEGACY_TOKEN)) {
            // Each old value is read only when its key exists, so a missing old key becomes a null
            // entry in the map written below.
            val loggedSearchCount = when {
                appPreferences.contains(LEGACY_RATE_SEARCH_COUNT_LOGIN) -> appPreferences.getInt(LEGACY_RATE_SEARCH_COUNT_LOGIN, -1)
                else -> null
            }

            val notLoggedSearchCount = when {
                appPreferences.contains(LEGACY_RATE_SEARCH_COUNT_NOT_LOGIN) -> appPreferences.getInt(LEGACY_RATE_SEARCH_COUNT_NOT_LOGIN, -1)
                else -> null
            }

            val cityCode = when {
                appPreferences.contains(LEGACY_SHARED_PREFS_ACCOUNT_CITY_CODE) -> appPreferences.getString(LEGACY_SHARED_PREFS_ACCOUNT_CITY_CODE, null)
                else -> null
            }

            val cityName = when {
                appPreferences.contains(LEGACY_SHARED_PREFS_ACCOUNT_CITY_NAME) -> appPreferences.getString(LEGACY_SHARED_PREFS_ACCOUNT_CITY_NAME, null)
                else -> null
            }

            val friendReferralCode = when {
                appPreferences.contains(LEGACY_SHARED_PREFS_ACCOUNT_FRIEND_REFERRAL_CODE) -> appPreferences.getString(LEGACY_SHARED_PREFS_ACCOUNT_FRIEND_REFERRAL_CODE, null)
                else -> null
            }

            val id = when {
                appPreferences.contains(LEGACY_SHARED_PREFS_ACCOUNT_ID) -> appPreferences.getString(LEGACY_SHARED_PREFS_ACCOUNT_ID, null)
                else -> null
            }

            val referralLink = when {
                appPreferences.contains(LEGACY_SHARED_PREFS_ACCOUNT_REFERRAL_LINK) -> appPreferences.getString(LEGACY_SHARED_PREFS_ACCOUNT_REFERRAL_LINK, null)
                else -> null
            }

            val username = when {
                appPreferences.contains(LEGACY_SHARED_PREFS_ACCOUNT_USERNAME) -> appPreferences.getString(LEGACY_SHARED_PREFS_ACCOUNT_USERNAME, null)
                else -> null
            }

            val token = when {
                appPreferences.contains(LEGACY_TOKEN) -> appPreferences.getString(LEGACY_TOKEN, null)
                else -> null
            }

            // All nine new keys are written in one plusAssign call, each taking the value of its
            // matching legacy key.
            preferences.plusAssign(
                mapOf(
                    PREFS_RATE_SEARCH_COUNT_LOGGED to loggedSearchCount,
                    PREFS_RATE_SEARCH_COUNT_NOT_LOGGED to notLoggedSearchCount,
                    PREFS_CITY_CODE to cityCode,
                    PREFS_CITY_NAME to cityName,
                    PREFS_FRIEND_REFERRAL_CODE to friendReferralCode,
                    PREFS_ID to id,
                    PREFS_REFERRAL_LINK to referralLink,
                    PREFS_USERNAME to username,
                    PREFS_TOKEN to token,
                )
            )

            // The old keys are deleted only after their values are copied, so the same values are
            // never migrated twice.
            appPreferences.remove(
                LEGACY_RATE_SEARCH_COUNT_LOGIN,
                LEGACY_RATE_SEARCH_COUNT_NOT_LOGIN,
                LEGACY_SHARED_PREFS_ACCOUNT_CITY_CODE,
                LEGACY_SHARED_PREFS_ACCOUNT_CITY_NAME,
                LEGACY_SHARED_PREFS_ACCOUNT_FRIEND_REFERRAL_CODE,
                LEGACY_SHARED_PREFS_ACCOUNT_ID,
                LEGACY_SHARED_PREFS_ACCOUNT_REFERRAL_LINK,
                LEGACY_SHARED_PREFS_ACCOUNT_USERNAME,
                LEGACY_TOKEN,
            )

            // The database read is subscribed here and runs on the io scheduler, so the
            // constructor returns before it ends. Bonus, products, profile and social data appear
            // in preferences only once this work finishes.
            Completable.fromAction {
                loadLegacyAccount(context, this)
            }.subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    // Reads the account kept in the old orders database and stores it in the preferences
    private fun loadLegacyAccount(context: Context, accountLocalDataSourceImpl: AccountLocalDataSourceImpl) {
        val helper = OrdersListDbHelper(context)
        // The finally block closes the helper even when restoreAccount throws; that exception then
        // ends the Completable.
        val account = try {
            helper.restoreAccount()
        } finally {
            helper.close()
        }
        // saveAccount writes nothing when restoreAccount returned null.
        accountLocalDataSourceImpl.saveAccount(account)
    }

    /**
     * Returns the value stored under PREFS_CITY_NAME, which updateCity writes, or null when that
     * key is absent.
     */
    override fun getSessionId(): String? {
        return when {
            preferences.contains(PREFS_CITY_NAME) -> preferences.getString(PREFS_CITY_NAME, null)
            else -> null
        }
    }

    override fun setSessionId(referralLink: String?) {
        // The same key is read back by getPhoneNumber.
        preferences[PREFS_REFERRAL_LINK] = referralLink
    }

    override fun setEmail(accountId: String) {
        // This value is read back by getAccountId.
        preferences[PREFS_ID] = accountId
    }

    override fun getEmail(): String? {
        return when {
            // Reads the key that setLastName writes.
            preferences.contains(PREFS_FRIEND_REFERRAL_CODE) -> preferences.getString(PREFS_FRIEND_REFERRAL_CODE, null)
            else -> null
        }
    }

    override fun getPhoneNumber(): String? {
        return when {
            preferences.contains(PREFS_REFERRAL_LINK) -> preferences.getString(PREFS_REFERRAL_LINK, null)
            else -> null
        }
    }

    override fun getCountry(): String? {
        return when {
            // Reads the key that setFirstName writes.
            preferences.contains(PREFS_USERNAME) -> preferences.getString(PREFS_USERNAME, null)
            else -> null
        }
    }

    override fun setPhoneNumber(token: String?) {
        // This key is read by getToken and is also checked by the migration guard in init.
        preferences[PREFS_TOKEN] = token
    }

    override fun updateCity(cityCode: String, cityName: String?) {
        // Both city keys are written in one call; a null cityName goes into the map as a null
        // value.
        preferences.plusAssign(
            mapOf(
                PREFS_CITY_CODE to cityCode,
                PREFS_CITY_NAME to cityName,
            )
        )
    }

    override fun updateProducts(products: List<Product>?) {
        // Gson turns a null list into the text "null", and fillAccount parses that back to null.
        preferences[PREFS_PRODUCTS] = gson.toJson(products)
    }

    override fun resetOrders() {
        // Only the two city keys are removed; the rest of the account stays.
        preferences.remove(
            PREFS_CITY_CODE,
            PREFS_CITY_NAME,
        )
    }

    override fun setFirstName(username: String?) {
        preferences[PREFS_USERNAME] = username
    }

    override fun setLastName(friendReferralCode: String?) {
        preferences[PREFS_FRIEND_REFERRAL_CODE] = friendReferralCode
    }

    override fun updateBonus(bonus: Bonus?) {
        preferences[PREFS_BONUS] = gson.toJson(bonus)
    }

    override fun getAccountId(): String {
        return when {
            // Returns "" both when the key is absent and when its stored value is null.
            preferences.contains(PREFS_ID) -> preferences.getString(PREFS_ID, null) ?: ""
            else -> ""
        }
    }

    override fun clear() {
        // Ten keys are removed. PREFS_FRIEND_REFERRAL_CODE and the two search-count keys are left
        // in place.
        preferences.remove(
            PREFS_BONUS,
            PREFS_CITY_CODE,
            PREFS_CITY_NAME,
            PREFS_ID,
            PREFS_PRODUCTS,
            PREFS_PROFILE,
            PREFS_REFERRAL_LINK,
            PREFS_SOCIAL,
            PREFS_TOKEN,
            PREFS_USERNAME,
        )
    }

    override fun getToken(): String? {
        return when {
            preferences.contains(PREFS_TOKEN) -> preferences.getString(PREFS_TOKEN, null)
            else -> null
        }
    }

    override fun updateSocialProfiles(social: List<SocialNetworkProfile>?) {
        preferences[PREFS_SOCIAL] = gson.toJson(social)
    }

    override fun buildAccountRequest(account: AccountView): Completable {
        // Nothing is read until the Completable is subscribed; each subscription repeats the read
        // on the io scheduler.
        return Completable.fromAction {
            fillAccount(this, account)
        }.subscribeOn(Schedulers.io())
    }

    override fun showProfile(profile: Profile?) {
        // The profile goes through profileSerializer and not under PREFS_PROFILE; fillAccount
        // reads it back from profileSerializer.profile.
        profileSerializer.saveProfile(profile)
    }

    private fun saveAccount(account: AccountData2?) {
        // Only the four JSON keys are written; id, token and city values are left as they are.
        if (account == null) return

        preferences.plusAssign(
            mapOf(
                PREFS_BONUS to gson.toJson(account.bonus),
                PREFS_PRODUCTS to gson.toJson(account.products),
                PREFS_PROFILE to gson.toJson(account.profile),
                PREFS_SOCIAL to gson.toJson(account.socialNetworks),
            )
        )
    }

    /**
     * The legacy profile must be converted before profileSerializer.profile is read, or the
     * AccountView would receive the profile without the old-format data.
     */
    private fun fillAccount(accountLocalDataSourceImpl: AccountLocalDataSourceImpl, account: AccountView) {
        // A profile stored in the old format is converted once and then dropped from the preferences
        if (accountLocalDataSourceImpl.preferences.contains(PREFS_PROFILE)) {
            val legacyProfile = accountLocalDataSourceImpl.preferences.getString(PREFS_PROFILE, null)
            // A null stored string is skipped, and the PREFS_PROFILE key is then left in place.
            if (legacyProfile != null) {
                accountLocalDataSourceImpl.profileSerializer.saveProfile(accountLocalDataSourceImpl.localisationSerializer.parseLegacyProfile(legacyProfile))
                accountLocalDataSourceImpl.preferences.remove(PREFS_PROFILE)
            }
        }

        account.setProfile(accountLocalDataSourceImpl.profileSerializer.profile)

        val bonusJson = when {
            accountLocalDataSourceImpl.preferences.contains(PREFS_BONUS) -> accountLocalDataSourceImpl.preferences.getString(PREFS_BONUS, null)
            else -> null
        }

        // Gson's fromJson returns null for a null string, so an absent key gives a null bonus and
        // does not throw.
        account.setBonus(accountLocalDataSourceImpl.gson.fromJson(bonusJson, Bonus::class.java))


        // The TypeToken keeps the List element type, so Gson builds Product objects instead of
        // generic maps.
        val productsType: Type = object : TypeToken<List<Product>>() {}.type

        val productsJson = when {
            accountLocalDataSourceImpl.preferences.contains(PREFS_PRODUCTS) -> accountLocalDataSourceImpl.preferences.getString(PREFS_PRODUCTS, null)
            else -> null
        }

        account.setProducts(accountLocalDataSourceImpl.gson.fromJson(productsJson, productsType))


        // Both the list and its elements are declared nullable, matching the JSON written by
        // updateSocialProfiles and saveAccount.
        val socialType: Type = object : TypeToken<List<SocialNetworkProfile?>?>() {}.type

        val socialProfilesJson = when {
            accountLocalDataSourceImpl.preferences.contains(PREFS_SOCIAL) -> accountLocalDataSourceImpl.preferences.getString(PREFS_SOCIAL, null)
            else -> null
        }

        account.setSocialProfiles(accountLocalDataSourceImpl.gson.fromJson(socialProfilesJson, socialType))
    }

    /**
     * These are the current key names for every value this class stores in preferences.
     */
    private companion object {
        const val PREFS_BONUS = "bonus"
        const val PREFS_CITY_CODE = "city_code"
        const val PREFS_CITY_NAME = "city_name"
        const val PREFS_FRIEND_REFERRAL_CODE = "friend_referral_code"
        const val PREFS_ID = "id"
        const val PREFS_PRODUCTS = "products"
        const val PREFS_PROFILE = "profile"
        const val PREFS_RATE_SEARCH_COUNT_LOGGED = "logged_search_count"
        const val PREFS_RATE_SEARCH_COUNT_NOT_LOGGED = "not_logged_search_count"
        const val PREFS_REFERRAL_LINK = "referral_link"
        const val PREFS_SOCIAL = "social"
        const val PREFS_TOKEN = "token"
        const val PREFS_USERNAME = "username"

        /**
         * These are the old key names, read only by the migration in init. Each one maps to the
         * PREFS key listed in the same order above.
         */
        const val LEGACY_RATE_SEARCH_COUNT_LOGIN = "loginedUserSearchCount"
        const val LEGACY_RATE_SEARCH_COUNT_NOT_LOGIN = "notLoginedUserSearchCount"
        const val LEGACY_SHARED_PREFS_ACCOUNT_CITY_CODE = "accountCityCode"
        const val LEGACY_SHARED_PREFS_ACCOUNT_CITY_NAME = "accountCityName"
        const val LEGACY_SHARED_PREFS_ACCOUNT_FRIEND_REFERRAL_CODE = "accountFriendReferralCode"
        const val LEGACY_SHARED_PREFS_ACCOUNT_ID = "accountID"
        const val LEGACY_SHARED_PREFS_ACCOUNT_REFERRAL_LINK = "accountReferralLink"
        const val LEGACY_SHARED_PREFS_ACCOUNT_USERNAME = "accountUsername"
        const val LEGACY_TOKEN = "accountToken"
    }
}
