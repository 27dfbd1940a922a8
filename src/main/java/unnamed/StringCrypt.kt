/*
 * decrypt takes encoded text and a key and returns a string; as written, the result depends on
 * neither argument.
 */
package unnamed

/**
 * Stand-in: the first commit hides the keystore password behind this decoder, and the password
 * is not recovered. It gives an empty password, so loading a keystore fails into the caller's
 * catch (the keystores c.key and s.key are not shipped either).
 */
object StringCrypt {
    fun decrypt(data: String, key: String): String = ""
}
