/*
 * A category carrying its templates; toCategory copies id, name and priority without the list.
 */
package com.evrato.camera.model

import androidx.annotation.Keep

@Keep
class TemplateCategoryList(
    id: Long,
    name: String,
    priority: Int,
    val templateList: List<PortraitModel>
) : Category(id, name, priority) {

    fun toCategory() = Category(id, name, priority)
}
