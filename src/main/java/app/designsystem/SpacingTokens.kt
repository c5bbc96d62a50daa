package app.designsystem

/** Another name of [designsystem.Dimens], as the search form's directions block reads it. */
typealias SpacingTokens = designsystem.Dimens
