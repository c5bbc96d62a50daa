package l00

/**
 * A host (a fragment, its activity or the application) that builds the components of the screens
 * shown in it; a screen looks up its own component provider on such a host.
 */
interface ParentComponent
