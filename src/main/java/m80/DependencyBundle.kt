package m80

/** The dependencies app.deps3.DependencyFactory's factory takes; its callers read no members. */
interface DependencyBundle
