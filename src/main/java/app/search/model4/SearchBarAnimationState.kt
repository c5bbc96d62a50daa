/*
 * Three mutually exclusive modes for the search bar animation, held in screen state.
 */
package app.search.model4

enum class SearchBarAnimationState{
    ANIMATE_LOADING,
    ANIMATE_FINISH,
    NO_ANIMATION,
}
