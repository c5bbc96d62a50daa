/*
 * Loads the static text block under the key "general.whatsnew.android" and parses its JSON object.
 * Each key of that object is a version name and each value is an array of content entries, which
 * the mapper turns into a map from version to content. getListings gives back that map's keys as
 * versions. getSummaries picks the entries that match both the running app's version and its
 * brand. Each call starts its own load.
 */
package whatsnew

import app.content.ContentBlock
import app.listing.Listings
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import dependencies.FeatureDependencies
import dto.WhatsNewContentDto
import environment.AppEnvironmentRepository
import mappers.WhatsNewMapper
import io.reactivex.rxjava3.core.Single
import whatsnew2.VersionName
import whatsnew2.WhatsNewContentState as WhatsNewContent

internal class WhatsNewRemoteDataSource(
    private val environmentRepository: AppEnvironmentRepository,
    private val staticTextComponent: FeatureDependencies,
    private val whatsNewMapper: WhatsNewMapper,
) : Listings {
    /**
     * The naming policy reads snake_case JSON names into camelCase DTO fields, for example
     * some_name into someName.
     */
    private val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    override fun getListings(): Single<List<VersionName>> {
        return loadWhatsNewContent().map(::mapKeysToVersions)
    }

    override fun getSummaries(): Single<List<WhatsNewContent>> {
        return loadWhatsNewContent().map(::getCurrentVersionAndBrandWhatsNewContent)
    }

    private fun mapKeysToVersions(content: Map<String, Any?>): List<VersionName> = content.keys.map { VersionName(it) }

    /**
     * The mapping steps run in order: pick the blocks, parse each array into DTOs, then map the
     * DTOs to content.
     */
    private fun loadWhatsNewContent(): Single<Map<String, List<WhatsNewContent>>> = staticTextComponent
        .dependencies
        .loadByKeys(listOf("general.whatsnew.android"))
        .map(::getContentBlocks)
        .map(::mapContentToJsonArray)
        .map(whatsNewMapper::map)

    /**
     * Only the first block is read, and first() fails the Single when the list is empty. That
     * block's content must be a JSON object whose values are arrays.
     */
    private fun getContentBlocks(box: List<ContentBlock>): Map<String, JsonArray> {
        return box.first().content.asJsonObject.entrySet().associate { map ->
            map.key to gson.fromJson(map.value, JsonArray::class.java)
        }
    }

    private fun mapContentToJsonArray(items: Map<String, JsonArray>): Map<String, List<WhatsNewContentDto>> = items.mapValues { (_, jsonArray) ->
        jsonArray.asJsonArray.map {
            gson.fromJson(it, WhatsNewContentDto::class.java)
        }
    }

    private fun getCurrentVersionAndBrandWhatsNewContent(mapVersionToContents: Map<String, List<WhatsNewContent>>): List<WhatsNewContent> {
        val version = environmentRepository.versionName
        val appBrand = environmentRepository.appBrand
        // versionKey is null when no key equals the running version. The lookup then finds
        // nothing, and a brand filter that leaves no entries counts as missing too.
        val versionKey = mapVersionToContents.keys.firstOrNull { it == version }

        val content = mapVersionToContents[versionKey]?.filter { it.appBrand == appBrand }?.takeIf { it.isNotEmpty() }

        // A throw inside map ends the Single with an error naming the version and brand, so an
        // empty list is never returned.
        if (content == null) {
            throw NullPointerException("Для versionName: $version и appBrand: $appBrand нет данных на helpdesk")
        }

        return content
    }
}
