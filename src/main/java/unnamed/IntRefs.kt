/*
 * Passes result to ResultChecks.throwOnFailure, then returns a new Ref.IntRef starting at 0.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal object IntRefs {
    @JvmStatic
    fun newIntRef(result: Any?): Ref.IntRef {
        ResultChecks.throwOnFailure(result)
        return Ref.IntRef()
    }
}
