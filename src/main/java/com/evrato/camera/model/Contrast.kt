package com.evrato.camera.model

import java.io.Serializable

/**
 * Serializable, so it can travel in an Intent or Bundle; original is optional.
 */
data class Contrast(val image: String, val original: String? = null) : Serializable
