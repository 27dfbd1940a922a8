/*
 * Declares an empty interface u5d8 and, nested in it, an empty interface u5d0, neither with
 * members.
 */
package androidx.appcompat.view.menu;

/**
 * Stand-in for a type this package's obfuscated name refers to; AppCompat has no class by this
 * name. unnamed.ToolbarCallbacks names its nested u5d0 as a parameter type only.
 */
public interface u5d8 {
  interface u5d0 {}
}
