package activity

/** An activity's navigator (ActivityNavigatorFactory); nothing in the tree calls a member of it. */
interface ActivityNavigator
