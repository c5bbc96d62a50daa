package brand

import qg.o_2

/**
 * The boolean argument selects which brand's flag is observed.
 */
interface BrandFlagSource {
    fun observeFlag(isZenvinex: Boolean): o_2<Boolean>
}
