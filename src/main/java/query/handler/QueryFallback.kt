package query.handler

/**
 * The kept search query that a search form falls back to, as the search form's factory names the
 * loader ([Provider]) it hands to the form store.
 */
interface QueryFallback : Provider
