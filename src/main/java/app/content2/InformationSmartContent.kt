/*
 * Holds main, warning and two subtitle texts, with a string list for each subtitle; every field
 * defaults to empty, so it can be built with no arguments.
 */
package app.content2

data class InformationSmartContent(
        val mainTitle: String = "",
        val mainDescription: String = "",
        val warningTitle: String = "",
        val warningDescription: String = "",
        val subtitleOne: String = "",
        val subtitleTwo: String = "",
        val subtitleOneContentList: List<String> = emptyList(),
        val subtitleTwoContentList: List<String> = emptyList()
)
