package app.config5

interface AncillaryFeatures {
    val ancLormeToEnabled: Boolean
    val ancOblaVoEnabled: Boolean

    /** Cross-sale and post-sale ancillaries are offered, under the names the ancillary presenter reads. */
    val isAncLormeToEnabled: Boolean get() = ancLormeToEnabled
    val isAncOblaVoEnabled: Boolean get() = ancOblaVoEnabled

    val productSubgroupWhiteList: List<String>
    /**
     * String-valued setting that callers must handle as possibly null.
     */
    val guaranteeTuningConversionRaw: String?
}
