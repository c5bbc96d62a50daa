package app.imageloading

import localization.LocalizationSettingComponentFactory

/**
 * The factory that ImageLoaderProvider's companion delegates to: it builds the component with
 * LocalizationSettingComponentFactory, as the app's localization module does.
 */
internal fun defaultFactory(): ImageLoaderProvider.Factory =
    ImageLoaderProvider.Factory { deps -> LocalizationSettingComponentFactory.create(deps) }
