package app.designsystem.typography

/** Another name of [designsystem.Dimens], as the filter option sheet's header reads it. */
typealias AppDimensions = designsystem.Dimens
