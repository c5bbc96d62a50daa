/*
 * Implements SearchDeps from constructor arguments: three are overridden directly in the
 * constructor, while the locale supplier and config repository are held privately and exposed
 * through getters under the interface's property names.
 */
package app.deps

import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import network.RetrofitFactory
import hosts.BaseUrlProvider

class SearchDepsImpl(
        override val lpcUrlProvider: BaseUrlProvider,
        override val retrofit: RetrofitFactory,
        private val getLocalizationStateUseCase: LocaleSettingSupplier,
        private val appConfigurationRepo: AppConfigRepo,
        override val errorLogger: ExceptionLogger
) : SearchDeps {

    override val localizationState: LocaleSettingSupplier
        get() = getLocalizationStateUseCase

    override val appConfigRepo: AppConfigRepo
        get() = appConfigurationRepo
}
