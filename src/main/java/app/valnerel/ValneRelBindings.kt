package app.valnerel

import ru.zenvinex.mainflow.databinding.CoverageBlockBinding
import ru.zenvinex.mainflow.databinding.ValneRelBsLayoutBinding

// The names under which ValneRelBinder reads the views of the delay cover sheet and its blocks.

internal val ValneRelBsLayoutBinding.progressBar get() = delayLoaderView
internal val ValneRelBsLayoutBinding.tvTextError get() = detailView
internal val ValneRelBsLayoutBinding.delayBlock get() = firstCoverageBlock
internal val ValneRelBsLayoutBinding.cancelledBlock get() = secondCoverageBlock
internal val ValneRelBsLayoutBinding.tagLabel get() = tagLabelView

internal val CoverageBlockBinding.descriptionView get() = coverageDescriptionView
internal val CoverageBlockBinding.titleView get() = coverageTitleView
internal val CoverageBlockBinding.iconView get() = coverageIconView
