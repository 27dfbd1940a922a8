/*
 * Distinguishes whether templates are picked by tag or by category.
 */
package com.evrato.camera.repo

enum class TemplatePickType {

    TAG,

    CATEGORY,

}
