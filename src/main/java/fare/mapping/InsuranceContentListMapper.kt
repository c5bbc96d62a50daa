package fare.mapping

import app.content2.InsuranceContent
import ru.zenvinex.feature.static_text.data.network.model.InsuranceContentResponse

/**
 * Maps the insurance products in their order; the two links stay null when absent, missing
 * texts become empty strings.
 */
class InsuranceContentListMapper {

    operator fun invoke(products: List<InsuranceContentResponse>): List<InsuranceContent> =
        products.map { product ->
            InsuranceContent(
                code = product.code.orEmpty(),
                name = product.name.orEmpty(),
                rulesUrl = product.rulesUrl,
                kidUrl = product.kidUrl,
                typeDescription = product.typeDescription.orEmpty(),
                shortDescription = product.shortDescription.orEmpty(),
                description = product.description.orEmpty()
            )
        }
}
