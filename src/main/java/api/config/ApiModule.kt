package api.config

import app.tools.FilterConfig
import baseurl.BaseUrl
import baseurl.BaseUrlConfig
import cyrovia.di.CyroviaSource
import dagger.Module
import dagger.Provides

/**
 * The ancillary-orders API's settings for the feature graph: the product filter that the host
 * app gives, and the host that the "cyrovia/…" paths go to, the main API host.
 */
@Module
object ApiModule {
  @Provides
  @JvmStatic
  fun provideApi(cyroviaSource: CyroviaSource): FilterConfig = cyroviaSource.cyrovia

  @Provides
  @JvmStatic
  fun provideConfig(baseUrlConfig: BaseUrlConfig): BaseUrl = baseUrlConfig.mainApiHost
}
