/*
 * Wraps response parse failures in one throwable whose message names the request id and query,
 * then lists each error's message, or its class name when the message is null.
 */
package app.search.mapping

import app.search.query.SearchQuery

internal class ResponseParseException(requestId: String, query: SearchQuery, errors: List<Throwable>) :
    Throwable(
        errors.joinToString(
            separator = "\n",
            prefix = "Ошибки при парсинге ответа поиска (requestid=$requestId, searchQuery=$query):\n"
        ) { (it.message ?: it.javaClass.name) }
    )
