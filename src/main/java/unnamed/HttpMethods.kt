/*
 * Returns false only for GET and HEAD; the comparison is case-sensitive.
 */
package unnamed

fun permitsRequestBody(method: String): Boolean {

  return ! (method == "GET" || method == "HEAD")
}
