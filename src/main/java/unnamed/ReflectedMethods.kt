package unnamed

import java.lang.reflect.Method

/**
 * Holds three reflected Method references, and any of them may be null.
 */
class ReflectedMethods(val firstMethod: Method?, val secondMethod: Method?, val thirdMethod: Method?)
