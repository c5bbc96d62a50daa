/*
 * Implements ModuleDependencies by storing the given collections as properties;
 * allExpectedByDependencies stays private and is not part of the interface.
 */
package app.module

class ModuleDependenciesImpl(
    override val allDependencies: MutableList<ModuleInfo>,
    override val modulesWhoseInternalsAreVisible: MutableSet<ModuleInfo>,
    override val directExpectedByDependencies: MutableList<ModuleInfo>,
    private val allExpectedByDependencies: MutableSet<ModuleInfo>
) : ModuleDependencies
