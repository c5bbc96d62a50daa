/*
 * Assembles an AppConfigStore from its collaborators: an asset reader feeding the banking
 * repository, theme and roaming repositories both backed by the same preferences, the given config
 * state store and the application. Each call builds new instances of these helpers, so callers
 * that want one shared store must keep the returned object.
 */
package app.config.di

import android.app.Application
import app.config5.AppConfigRepo
import app.config5.AppConfigStore
import app.locale2.Preferences
import app.resources2.AssetReader
import app.settings2.ConfigStateStore
import app.settings2.RoamingRefreshRepository
import app.settings2.ThemeRepository
import environment.AppEnvironmentRepository
import ru.zenvinex.config.data.BankingRepoImpl

fun createConfigRepository(
    appPreferences: Preferences,
    configRepo: ConfigStateStore,
    application: Application,
    appEnvironmentRepository: AppEnvironmentRepository
): AppConfigRepo {
    // The asset reader is created only to feed the banking repository.
    val assetReader = AssetReader(application)
    val bankingRepo = BankingRepoImpl(assetReader)
    val themeRepo: ThemeRepository = ThemeRepository(appPreferences)
    val roamingRepo = RoamingRefreshRepository(appPreferences)

    // The build flag is read once, here, so this store keeps the value it had when it was built.
    val repository = AppConfigStore(
        configRepo = configRepo,
        bankingRepo = bankingRepo,
        decorConfigRepo = themeRepo,
        permissionsConfigRepo = roamingRepo,
        app = application,
        isBuildInternal = appEnvironmentRepository.isBuildInternal
    )
    return repository
}
