/*
 * Exposes a ConfigStore; the empty companion Default gives ServiceLocator a named object.
 */
package app.di6

import app.config2.ConfigStore

interface ServiceLocator {
    val service: ConfigStore

    companion object Default
}
