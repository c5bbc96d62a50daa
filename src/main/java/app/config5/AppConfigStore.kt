/*
 * Builds an AppConfiguration from config states and keeps the newest one in a BehaviorSubject, so
 * callers read it synchronously through getCurrentConfig or follow it as configStream. Banking,
 * theme and toggle lookups are delegated to the injected objects. The subscription to state
 * changes is passed to add, which comes from the BufferedItemSink delegate.
 */
package app.config5

import android.app.Application
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.settings2.ConfigStateStore
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.config.data.model.ConfigState
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class AppConfigStore(
    configRepo: ConfigStateStore,
    bankingRepo: BankingRepo,
    decorConfigRepo: AppThemeStore,
    permissionsConfigRepo: ToggleState,
    app: Application,
    private val isBuildInternal: Boolean,
) : AppConfigRepo,
        BankingRepo by bankingRepo,
        AppThemeStore by decorConfigRepo,
        ToggleState by permissionsConfigRepo,
        ItemSink by BufferedItemSink() {

    /**
     * Declared before configSubject because createConfig, called in that initializer, reads this
     * checker.
     */
    private val playServicesChecker = PlayServicesChecker(app)

    private fun createConfig(configsMap: Map<String, ConfigState>) = AppConfigurationImpl(
        checker = playServicesChecker,
        configStateMap = configsMap,
        isBuildInternal = isBuildInternal,
    )

    /**
     * Seeded from the current states, so value is never null and the !! below holds; it is
     * declared before init so it exists when emissions arrive.
     */
    private val configSubject = BehaviorSubject.createDefault(createConfig(configRepo.getConfigStates()))

    override fun getCurrentConfig(): AppConfiguration =
        configSubject.value!!

    override val configStream: Observable<out AppConfiguration> = configSubject

    /**
     * observeOn places onNext on a computation thread, so configStream subscribers receive updates
     * there.
     */
    init {
        // Rebuilds the configuration each time the config states change.
        configRepo.getConfigStatesFlow()
            .map(::createConfig)
            .observeOn(Schedulers.computation())
            .subscribe { configSubject.onNext(it) }
            .let(::add)
    }
}
