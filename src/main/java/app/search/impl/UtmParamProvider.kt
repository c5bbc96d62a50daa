/*
 * Supplies an AgentName built from the current environment's url.
 */
package app.search.impl

import environment.AppEnvironmentRepository
import booking.core.providers.ResultProvider
import app.search.model5.AgentName

class UtmParamProvider(
  private val appEnvironmentRepository: AppEnvironmentRepository
) : ResultProvider {

  val environmentUrl: AgentName
    get(): AgentName {
        // Reads the repository on each access, so an environment switch shows up on the next call.
        return AgentName(appEnvironmentRepository.environment.url)
    }

  override operator fun invoke(): AgentName {
    return environmentUrl
  }

}
