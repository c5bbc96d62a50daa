package populardestinations

/**
 * Which way the popular destinations were scrolled for more, as the analytics name it.
 */
class ScrollDirection(val direction: String)
