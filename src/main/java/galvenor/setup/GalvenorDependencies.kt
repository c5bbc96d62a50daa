package galvenor.setup

import android.content.Context
import app.logging.ExceptionLogger
import hosts.BaseUrlProvider
import com.google.gson.Gson
import baseurl.BaseUrlConfig
import environment.AppEnvironmentRepository
import mindboxapi.AccountProvider
import network.RetrofitFactory

/**
 * What the flight-info feature needs from the host app. GalvenorRepositoryFactory fills it through
 * a private container.
 */
interface GalvenorDependencies {
    val gson: Gson
    val accountProvider: AccountProvider
    val environmentRepository: AppEnvironmentRepository
    val config: BaseUrlConfig
    val context: Context
    val retrofit: RetrofitFactory
    val errorLogger: ExceptionLogger
    val baseUrlProvider: BaseUrlProvider
}
