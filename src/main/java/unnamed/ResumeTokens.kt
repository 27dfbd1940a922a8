/*
 * Provides one shared Symbol instance named RESUME_TOKEN.
 */
package unnamed

object ResumeTokens {
    val resumeToken: Symbol = Symbol("RESUME_TOKEN");
}
