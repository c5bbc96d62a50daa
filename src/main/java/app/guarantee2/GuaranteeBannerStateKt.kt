package app.guarantee2

/**
 * Returns a copy of [GuaranteeBannerState.Available] with [GuaranteeBannerState.Available.isSelected]
 * updated; any other state is returned unchanged.
 */
public fun GuaranteeBannerState.withSelection(isSelected: Boolean): GuaranteeBannerState =
  when (this) {
    is GuaranteeBannerState.Available -> copy(isSelected = isSelected)
    else -> this
  }
