package app.guarantee2

import res.R

/** Guarantee text variants, each bound to its string resource. */
public enum class GuaranteeTextVariant(public val textRes: Int) {
  /**
   * Each entry carries its own resource, so reordering changes ordinals but not the text.
   */
  FIRST(R.string.guarantee_text_first),
  SECOND(R.string.guarantee_text_second),
  THIRD(R.string.guarantee_text_third),
}
