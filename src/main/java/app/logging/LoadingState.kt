package app.logging

/**
 * Handed to the seat picker's graph (ComponentDependencies.loadingState); nothing reads it.
 */
class LoadingState
