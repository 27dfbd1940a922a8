/*
 * Names the certificate modes that BaseUrl assigns to each endpoint.
 */
package com.evrato.camera.core.const_

enum class CertType {
    TRUST_HOST,
    NORMAL,
    TOW_WAY,
}
