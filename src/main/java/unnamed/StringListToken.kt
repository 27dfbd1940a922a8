/*
 * Subclassing TypeToken keeps List<String> available at runtime, so Gson can read string arrays.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String>>()
