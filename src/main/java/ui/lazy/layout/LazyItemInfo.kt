/*
 * Describes an item already measured in a lazy layout: its identity, its sizes and offsets along
 * both axes, its lane and span, and its animation control, with place() positioning it inside a
 * given layout size.
 */
package ui.lazy.layout

internal interface LazyItemInfo {

    val key: Any
    val index: Int
    fun getContentType(index: Int): Any?
    fun getOffset(): Long
    fun getMainAxisSize(): Int
    fun getCrossAxisSize(): Int
    fun getSpan(): Int
    fun setAnimationEnabled(enabled: Boolean)
    fun hasAnimations(): Boolean
    fun place(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int)
    fun getLane(): Int
    fun getItemOffset(index: Int): Long
}
