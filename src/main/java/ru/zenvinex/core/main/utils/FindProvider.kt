package ru.zenvinex.core.main.utils

import util.ComponentProvider

/**
 * The host (an activity or the application) that hands out the component, as the screens below it
 * reach it.
 */
fun ComponentProvider.Provider.findProvider(): ComponentProvider.Provider = this
