package app.designsystem

/** Another name of [designsystem.Dimens], as the direct flights block reads it. */
typealias AppDimensions = designsystem.Dimens
