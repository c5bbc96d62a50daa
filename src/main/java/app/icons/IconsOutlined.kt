package app.icons

/**
 * The outlined icon set of the design system: each icon is an ImageVector property (or getter
 * function) declared on this object in its own file of this package.
 */
object IconsOutlined
