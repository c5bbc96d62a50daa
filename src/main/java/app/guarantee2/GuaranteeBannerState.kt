/*
 * Banner is Unavailable, Loading, or Available carrying view data and whether the guarantee is
 * selected.
 */
package app.guarantee2

public sealed interface GuaranteeBannerState {
  public data object Unavailable : GuaranteeBannerState

  public data class Available(
    val guaranteeBlockViewState: GuaranteeBlockViewState,
    val isSelected: Boolean,
  ) : GuaranteeBannerState

  public data object Loading : GuaranteeBannerState
}
