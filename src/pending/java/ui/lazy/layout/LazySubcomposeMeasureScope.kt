/*
 * Implements measureItem by subcomposing an item's content under its key and measuring each
 * resulting measurable with the given constraints. All other scope calls delegate to the wrapped
 * SubcomposeMeasureScope.
 */
package ui.lazy.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap

internal class LazySubcomposeMeasureScope(
    private val itemContentFactory: LazyItemContentFactory,
    private val subcomposeScope: SubcomposeMeasureScope
) : LazyMeasureScope, SubcomposeMeasureScope by subcomposeScope {

    /**
     * itemProvider() returns a function, which is invoked once here, so this scope keeps the
     * provider it got at construction.
     */
    private val itemProvider = itemContentFactory.itemProvider()()

    // keyed by the index
    private val cachedItems = HashMap<Int, List<Placeable>>()

    override fun measureItem(index: Int, constraints: Constraints): List<Placeable> {
        // Results are cached per index for the life of this scope: a second call for the same
        // index returns the first placeables, whatever constraints it passes.
        return cachedItems.getOrPut(index) {
            val key = itemProvider.getKey(index)
            subcompose(
                key,
                content = itemContentFactory.getContent(
                    index = index,
                    key = key,
                    rawContentType = itemProvider.getContentType(index)
                )
            ).fastMap {
                it.measure(constraints)
            }
        }
    }

}
