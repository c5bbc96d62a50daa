package booking.core

import cyrovia.ProductGroup
import cyrovia.ProductOffer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ProductCategoryRepository {
    /**
     * Typed by class token, so callers get a collection of that offer subtype.
     */
    fun <T : ProductOffer> productsOf(cls: Class<T>): ProductCollection<T>

    /**
     * @param categories список категорий продуктов
     * @param invalidateCache удалять ли кэш
     * @return map продуктов где ключ категория
     */
    fun getByCategory(
        categories: Collection<ProductGroup>,
        invalidateCache: Boolean = false,
    ): Single<Map<ProductGroup, Collection<ProductOffer>>>
    /**
     * Observable counterpart of productsOf for the same offer class.
     */
    fun <T : ProductOffer> observeProducts(cls: Class<T>): Observable<ProductCollection<T>>
}
