/*
 * An invited user with nickname, icon, a purchase flag and the invite time as a string.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
class InvitedUser(
    val displayNick: String,
    val icon: String,
    val isBuy: Boolean,
    val invitedByTime: String
)
