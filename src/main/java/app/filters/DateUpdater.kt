/*
 * Function type mapping a search query and a date to a search query.
 */
package app.filters

import app.search.query.SearchQuery
import java.util.Date

interface DateUpdater : (SearchQuery, Date) -> SearchQuery
