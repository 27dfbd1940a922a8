/*
 * Age presets, each pairing a label, the target age sent with the aging request, and an icon asset
 * path.
 */
package com.evrato.camera.ui.vms

enum class AgeType(val desc: String, val age: Int, val icon: String) {
    JUVENILE("少年", 10, "age_style/icon_age_juvenile.jpg"),
    YOUTH("青年", 25, "age_style/icon_age_youth.jpg"),
    PRIME("壮年", 35, "age_style/icon_age_prime.jpg"),
    MIDLIFE("中年", 50, "age_style/icon_age_midlife.jpg"),
    OLDAGE("老年", 80, "age_style/icon_age_oldage.jpg")
}
