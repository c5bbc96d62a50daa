package app.di

/**
 * Marks a host (the Application, an Activity, a parent Fragment) whose Dagger graph hands
 * dependencies to the screens below it; the screens cast it to the provider interface they need.
 */
interface ParentComponent
