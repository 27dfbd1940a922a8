/*
 * Lets Java code unwrap kotlin.Result values through the Kotlin runtime.
 */
package unnamed;

public final class ResultChecks {
  /**
   * Throws the exception held by a failed kotlin.Result; any other value passes.
   */
  public static void throwOnFailure(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }
}
