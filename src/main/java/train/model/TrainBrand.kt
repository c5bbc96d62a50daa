/*
 * A closed set of train brands with a name; EmptyBrand is one shared instance.
 */
package train.model

sealed class TrainBrand(open val name: String) {
    data class Other(override val name: String) : TrainBrand(name)
    data class Sapsan(override val name: String) : TrainBrand(name)

    object EmptyBrand : TrainBrand("")
}
