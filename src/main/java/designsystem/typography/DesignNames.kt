package designsystem.typography

/*
 * The size tokens and text styles of the design system as the composite buttons name them.
 */

typealias DesignSizes = designsystem.Dimens

typealias DesignTextStyles = designsystem.AppTextStyles
