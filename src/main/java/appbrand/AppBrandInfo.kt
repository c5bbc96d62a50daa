/*
 * Holds an app brand together with the app's display name.
 */
package appbrand

import ru.zenvinex.core.main.model.AppBrand

class AppBrandInfo(
    val appBrand: AppBrand,
    val appName: String,
)
