package close

/** The order graph's closing navigator (CloseNavigatorFactory); nothing in the tree calls a member of it. */
interface CloseNavigator
