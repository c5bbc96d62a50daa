package whatsnew

import app.listing.Listings
import app.listing.Summary
import app.locale2.PreferenceKey
import app.locale2.Preferences
import app.locale2.preferenceDelegate
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import whatsnew2.VersionName
import whatsnew2.WhatsNewState

/**
 * WhatsNewInteractor содержит базовую логику для обновления версии и состояния экрана "Что нового".
 */
internal class WhatsNewInteractor(
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val whatsNewRepository: Listings,
    appPreferences: Preferences,
) : Summary {

    /**
     * Возвращает текущую версию, с которой пользователь отказался от показа окна "Что нового". По умолчанию пустая строка.
     */
    private var savedVersionName: String by appPreferences.preferenceDelegate(PreferenceKey.WHATS_NEW_SAVED_VERSION_NAME, "")

    /**
     * Флаг отображения окна "Что нового"
     */
    private var currentState: Boolean by appPreferences.preferenceDelegate(PreferenceKey.IS_WHATS_NEW_ENABLED, true)

    val currentVersion: Single<VersionName>
        get() {
            // Before any version has been saved, this holds the preference default.
            return Single.just(VersionName(savedVersionName))
        }

    val saveVersionCompletable: Completable
        get() = Completable.fromAction {
            // The app version is read when this runs, not when the property is accessed.
            savedVersionName = appEnvironmentRepository.versionName
        }

    override fun getHeader(): Completable {
        // The display flag is turned off and the current version is saved, so the saved version
        // then equals the running one.
        return Completable.fromAction { currentState = false }.andThen(saveVersionCompletable)
    }

    override fun getDetails(): Single<WhatsNewState> {
        return Single.zip(
            currentVersion,
            whatsNewRepository.getListings(),
            whatsNewRepository.getSummaries(),
        ) { currentVersion, versionListFromHelpdesk, filteredContent ->
            val isAvailable =
                isWhatsNewAvailable(currentVersion.version, versionListFromHelpdesk, filteredContent.isNotEmpty())

            WhatsNewState(isAvailable)
        }
    }

    /**
     * Показывать окно "Что нового"?
     * @param versionName последняя версия, с которой пользователь отказался от показа окна "Что нового"
     * @param availableVersions актуальный список версий, для которых существует контент на helpdesk
     *
     */
    private fun isWhatsNewAvailable(
        versionName: String,
        availableVersions: List<VersionName>,
        isCurrentVersionContentNotEmpty: Boolean,
    ): Boolean {
        val currentVersionName = appEnvironmentRepository.versionName

        // Despite its name, this is true when the running version equals the saved one, meaning
        // the screen was already dismissed for this version.
        val isNewerVersion = currentVersionName == versionName
        val isAvailable = VersionName(currentVersionName) in availableVersions

        // For example, with "5.1" saved, "5.2" running, "5.2" listed and its content non-empty,
        // the result is true. With "5.2" saved, the result is false.
        return !isNewerVersion && isAvailable && isCurrentVersionContentNotEmpty
    }
}
