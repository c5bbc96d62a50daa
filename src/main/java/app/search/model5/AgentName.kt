/*
 * Inline wrapper for an agent name string; toString prints it as Agent(name=...).
 */
package app.search.model5

@JvmInline
value class AgentName(val name: String) {

    override fun toString(): String = "Agent(name=$name)"
}
