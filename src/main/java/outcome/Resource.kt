/*
 * Describes a serializable load state: success with a value, warning or error carrying a
 * Throwable, or the empty and loading singletons. The companion adds extension getters for each
 * check and for the carried exception, plus nullable overloads that treat null as no state. The
 * singletons resolve to themselves on deserialization so the == checks keep matching.
 */
package outcome

import app.result.GeneratedMarker
import ru.zenvinex.core.main.utils.isNotSameThrowable
import java.io.Serializable

@GeneratedMarker
sealed class Resource<out T : Any> : Serializable {

    class SuccessResource<T : Any>(val value: T) : Resource<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessResource<*>) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Success(value=$value)"
        }
    }

    /**
     * Two warnings are equal when isNotSameThrowable reports false for their throwables; the hash
     * comes from the throwable alone.
     */
    class WarningResource(val warning: Throwable) : Resource<Nothing>() {
        override fun equals(other: Any?): Boolean {
            return this === other ||
                other is WarningResource &&
                warning.isNotSameThrowable(other.warning).not()
        }

        override fun hashCode(): Int {
            return warning.hashCode()
        }

        override fun toString(): String {
            return "Warning(warning=$warning)"
        }
    }

    /**
     * Uses the same isNotSameThrowable rule as WarningResource, here on the error.
     */
    class ErrorResource(val error: Throwable) : Resource<Nothing>() {
        override fun equals(other: Any?): Boolean {
            return this === other ||
                other is ErrorResource &&
                error.isNotSameThrowable(other.error).not()
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

    object EmptyResource : Resource<Nothing>() {
        /**
         * Returns the one instance after deserialization, so isEmpty's == check still holds for a
         * read-back copy.
         */
        private fun readResolve(): Any = EmptyResource
    }

    object LoadingResource : Resource<Nothing>() {
        private fun readResolve(): Any = LoadingResource
    }

    companion object {

        val <T : Any> Resource<T>.exception: Throwable?
            get() {
                // Only warning and error carry a Throwable; all other states give null.
                return when (this) {
                    is EmptyResource -> null
                    is ErrorResource -> error
                    is LoadingResource -> null
                    is SuccessResource -> null
                    is WarningResource -> warning
                }
            }

        val <T : Any> Resource<T>.isError: Boolean
            get() {
                return this is ErrorResource
            }

        val <T : Any> Resource<T>.isSuccess: Boolean
            get() {
                return this is SuccessResource
            }

        val <T : Any> Resource<T>.isLoading: Boolean
            get() {
                // == works here because LoadingResource is a single instance kept by readResolve.
                return this == LoadingResource
            }

        val <T : Any> Resource<T>.isEmpty: Boolean
            get() {
                return this == EmptyResource
            }

        /**
         * The same checks for a state that may be absent (a LiveData's value); null is none of them.
         */
        @JvmName("isErrorOf")
        fun isError(resource: Resource<*>?): Boolean = resource is ErrorResource

        /**
         * Each JvmName keeps these functions apart from the extension getters, which otherwise
         * compile to the same JVM name and parameter type.
         */
        @JvmName("isSuccessOf")
        fun isSuccess(resource: Resource<*>?): Boolean = resource is SuccessResource

        @JvmName("isLoadingOf")
        fun isLoading(resource: Resource<*>?): Boolean = resource == LoadingResource

        @JvmName("isEmptyOf")
        fun isEmpty(resource: Resource<*>?): Boolean = resource == EmptyResource

        /**
         * A null resource gives null without reaching the exception getter.
         */
        fun exceptionOrNull(resource: Resource<*>?): Throwable? = resource?.exception
    }
}
