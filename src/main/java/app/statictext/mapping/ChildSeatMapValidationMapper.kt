/*
 * Converts the network child-seat map validation config into the domain config, copying each
 * entry's name and airlines unchanged.
 */
package app.statictext.mapping

import app.content2.ChildSeatMapValidation
import app.content2.ChildSeatMapValidationConfig
import ru.zenvinex.feature.static_text.data.network.model.ChildSeatMapValidationConfigJson

fun toChildSeatValidations(config: ChildSeatMapValidationConfigJson): ChildSeatMapValidationConfig =
    buildChildSeatMapValidation(config)


/**
 * Keeps the source order and entry count; an empty validation list yields a config with an empty
 * list.
 */
private fun buildChildSeatMapValidation(src: ChildSeatMapValidationConfigJson) = ChildSeatMapValidationConfig(
    validation = src.validation.map { ChildSeatMapValidation(name = it.name, airlines = it.airlines) }.toList()
)
