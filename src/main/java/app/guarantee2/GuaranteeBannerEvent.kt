/*
 * User actions the banner block reports through its onTriggerEvent callback.
 */
package app.guarantee2

public sealed interface GuaranteeBannerEvent {
  public object BannerInfoClicked : GuaranteeBannerEvent

  public object BannerToggleClicked : GuaranteeBannerEvent
}
