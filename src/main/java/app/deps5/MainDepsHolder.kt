/*
 * Global holder: install stores the graph and passes it to ConfigDeps; reading mainDeps before
 * install throws.
 */
package app.deps5

import di.service.ConfigDeps

class MainDepsHolder {

    companion object {

        lateinit var mainDeps: MainDeps
            private set

        fun install(deps: MainDeps) {

            MainDepsHolder.mainDeps = deps

            ConfigDeps.install(deps)
        }
    }
}
