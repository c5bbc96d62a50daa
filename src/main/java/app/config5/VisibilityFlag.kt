/*
 * One visible property can satisfy both this and ConfigOptions' same-named member.
 */
package app.config5

interface VisibilityFlag {
    val visible: Boolean
}
