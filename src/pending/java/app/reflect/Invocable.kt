package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Invocable<M : Member> {
    /**
     * The underlying Java member that is wrapped by this [Invocable].
     */
    val member: M

    /**
     * The types of the parameters of this call.
     */
    val parameterTypes: List<Type>

    /**
     * The return type of the underlying member.
     */
    val returnType: Type

    /**
     * Performs a call to this method (its underlying [member]).
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    object ArgumentChecker {
        // @JvmStatic lets Java callers call ArgumentChecker.checkArgumentCount directly, without
        // the INSTANCE field.
        @JvmStatic
        fun <M : Member> checkArgumentCount(member: Invocable<out M>, args: Array<Any?>) {
            // Throws IllegalArgumentException when arity differs from args.size, e.g. arity 2 with
            // three args.
            require(member.arity == args.size) {
                "Callable expects ${member.arity} arguments, " + "but ${args.size} were provided."
            }
        }
    }
}
