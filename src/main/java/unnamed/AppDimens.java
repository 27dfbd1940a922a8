/*
 * Subclass of DimenBase that declares no members of its own.
 */
package unnamed;

public class AppDimens extends DimenBase {}
