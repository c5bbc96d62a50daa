package accountlinks

import android.content.Context
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import environment.AppEnvironmentRepository
import hosts.BaseUrlProvider
import network.RetrofitFactory

/**
 * What the account-links feature takes from the app to build its component.
 */
interface PublicAccountLinksDeps {

    fun context(): Context

    fun retrofit(): RetrofitFactory

    fun baseUrlProvider(): BaseUrlProvider

    fun environment(): AppEnvironmentRepository

    fun appConfigurationRepo(): AppConfigRepo

    fun getLocalizationStateUseCase(): LocaleSettingSupplier
}
