package app.locale2

interface MutableState<T : Any> {
  fun get(): T

  val isSet: Boolean
  fun set(value: T)

  // Applies the mapper only when a value is present.
  fun update(mapper: (T) -> T) {
    if (!isSet) return
    set(value = mapper(get()))
  }
}
