/*
 * Final class with no members: it declares nothing to construct or call.
 */
package app.di2;

public final class ModuleHolder {
}
