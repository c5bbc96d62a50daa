package citizenship.di

import app.requestsupport.RequestSupportFragment
import app.requestsupport.RequestSupportViewModel
import screen.nav.SupportFormsFacade

/**
 * The request-support screen's graph: one Cicerone per screen, whose router the support forms'
 * facade opens its sheets on, and the factory of the screen's view model, built on the
 * dependencies of the order screen that opened it.
 */
internal object DaggerCitizenshipComponent {

    fun factory(): CitizenshipInjector.InjectorFactory = Factory

    private object Factory : CitizenshipInjector.InjectorFactory {
        override fun createInjector(deps: CitizenshipDependencies): CitizenshipInjector = Injector(deps)
    }

    private class Injector(private val deps: CitizenshipDependencies) : CitizenshipInjector {

        override fun inject(target: RequestSupportFragment) {
            val cicerone = CiceroneModule.createCicerone()
            val facade = SupportFormsFacade(
                CiceroneModule.getRouter(cicerone),
                deps.formSubmitCallbacks,
                deps.appEnvironmentRepository,
                deps.localeSettingSupplier,
            )
            target.cicerone = cicerone
            target.viewModelProviderFactory = RequestSupportViewModel.Factory { requestId, args ->
                RequestSupportViewModel(
                    requestId,
                    args,
                    facade,
                    UploaderFactory.createUploader(deps.uploaderRouter, deps.fileStorageComponent),
                    deps.feature.store,
                )
            }
        }
    }
}
