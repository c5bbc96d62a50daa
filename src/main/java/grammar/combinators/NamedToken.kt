/*
 * Grammar node that carries only a name, assigned privately after construction.
 */
package grammar.combinators

class NamedToken protected constructor(): Grammar() {
	lateinit var name: String
		private set
}
