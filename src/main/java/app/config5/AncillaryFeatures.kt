package app.config5

interface AncillaryFeatures {
    val ancLormeToEnabled: Boolean
    val ancOblaVoEnabled: Boolean
    val productSubgroupWhiteList: List<String>
    /**
     * String-valued setting that callers must handle as possibly null.
     */
    val guaranteeTuningConversionRaw: String?
}
