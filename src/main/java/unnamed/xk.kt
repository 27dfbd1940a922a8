package unnamed

import android.view.View

/*
 * Stand-ins for the types TemplateAdapter's obfuscated image chain names (xk, f80, fl); no library
 * has classes by these names. They take the chain's calls and do nothing, so that card shows no
 * cover through them.
 */
object xk {
    fun ו(view: View): xk = this

    fun ל(source: Any?): xk = this

    fun ב(options: f80): xk = this

    fun آ(target: View) {}
}

object f80 {
    fun ױ(transformation: fl): f80 = this
}

class fl(val value: Int)
