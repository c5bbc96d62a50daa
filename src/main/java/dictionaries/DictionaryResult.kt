/*
 * Holds either a parsed DictionariesResponse or the Throwable raised instead.
 */
package dictionaries

interface DictionaryResult {

    class Success(val response: DictionariesResponse) : DictionaryResult

    class Error(val error: Throwable) : DictionaryResult

}
