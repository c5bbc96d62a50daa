/*
 * Exposes a module's dependencies as two mutable ModuleInfo lists and one set.
 */
package app.module

interface ModuleDependencies {
    val allDependencies: MutableList<ModuleInfo>
    val modulesWhoseInternalsAreVisible: MutableSet<ModuleInfo>
    val directExpectedByDependencies: MutableList<ModuleInfo>
}
