package app.localization.context

import android.content.Context
import app.logging.ExceptionLogger
import app.resources2.AssetReader
import environment.AppEnvironmentRepository

/**
 * What the localization component takes from the app: the assets, the logger, the environment and
 * the context whose preferences hold the chosen settings.
 */
interface DependencyBundle {

    fun assetReader(): AssetReader

    fun logger(): ExceptionLogger

    fun appEnvironmentRepository(): AppEnvironmentRepository

    fun getContext(): Context
}
