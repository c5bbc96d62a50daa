/*
 * Holds parameter info and builds a parent node only when an owner is set.
 */
package callinfo

class ParamNode(
    val name: ParamInfo? = null,
    val parametersInfo: List<ParamInfo?> = emptyList(),
    val owner: String? = null
) {

    /**
     * The parent gets no owner, so it has no parent itself. Each entry is mapped through
     * parentInfo, and null entries stay null.
     */
    val parent = if (owner != null) { ParamNode(name?.parentInfo(), parametersInfo.map { it?.parentInfo() }) } else null
}
