/*
 * Keeps the element type List<TemplateCategoryList> at runtime so Gson can deserialise category
 * arrays.
 */
package unnamed

import com.evrato.camera.model.TemplateCategoryList
import com.google.gson.reflect.TypeToken

class TemplateCategoryTypeToken : TypeToken<List<TemplateCategoryList>>()
