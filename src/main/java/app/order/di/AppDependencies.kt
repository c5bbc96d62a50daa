package app.order.di

/**
 * What the order components take from the application graph.
 */
interface AppDependencies
