/*
 * Flags that set how the main-screen header shows its slogan, animation and texts.
 */
package app.mainscreen

data class MainScreenHeaderUiState(
    val isShowStaticSlogan: Boolean,
    val isAnimationEnabled: Boolean,
    val isUseOnlyAviaTexts: Boolean
)
