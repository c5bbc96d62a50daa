/*
 * Grammar node with a name and an inner grammar, both set privately after construction; reading
 * either before it is assigned throws.
 */
package grammar.combinators

class NamedGrammar protected constructor(): Grammar() {
  lateinit var name: String
    private set
  lateinit var grammar: Grammar
    private set
}
