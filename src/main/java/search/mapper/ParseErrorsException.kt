/*
 * Combines several failures into one Throwable whose message puts a fixed heading first and then
 * each error's message on its own line, with a null message becoming an empty line.
 */
package search.mapper

class ParseErrorsException(errors: List<Throwable>) :
    Throwable(
        errors.joinToString(
            separator = "\n",
            prefix = "Ошибки при парсинге ответа билета в сообщениях\n",
        ) {
          it.message.orEmpty()
        }
    )
