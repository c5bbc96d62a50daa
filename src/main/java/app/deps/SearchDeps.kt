/*
 * Declares what a host app must hand to the search feature; SearchDepsImpl supplies these values
 * and SearchFactory passes them on to the component.
 */
package app.deps

import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import network.RetrofitFactory
import hosts.BaseUrlProvider

interface SearchDeps {

    val localizationState: LocaleSettingSupplier

    val lpcUrlProvider: BaseUrlProvider

    val appConfigRepo: AppConfigRepo

    val retrofit: RetrofitFactory

    val errorLogger: ExceptionLogger
}
