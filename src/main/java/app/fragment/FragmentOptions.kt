/*
 * Value type wrapping the isBottombarVisible flag, compared by value as a data class.
 */
package app.fragment

data class FragmentOptions(val isBottombarVisible: Boolean)
