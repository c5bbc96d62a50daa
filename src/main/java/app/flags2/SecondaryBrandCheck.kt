/*
 * Reports true only when the running app's brand is KUPICOM, with no config lookup at all.
 */
package app.flags2

import environment.AppEnvironmentRepository
import ru.zenvinex.core.main.model.AppBrand

internal class SecondaryBrandCheck(
    private val appEnvironmentRepository: AppEnvironmentRepository
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appEnvironmentRepository.brand == AppBrand.KUPICOM
    }
}
