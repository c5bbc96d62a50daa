package m80

/** What app.deps3.DependencyFactory's factory creates; its callers read no members. */
interface ContextProvider
