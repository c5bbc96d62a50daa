/*
 * Declares a graph that is itself a CrashModule, created by a factory from CrashDependencies.
 */
package app.bootstrap

import app.crash.CrashDependencies
import app.crash.CrashModule

interface DependencyGraph : CrashModule {

    interface Factory {
        fun create(dependencies: CrashDependencies): DependencyGraph
    }
}
