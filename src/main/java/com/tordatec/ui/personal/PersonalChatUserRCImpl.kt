/*
 * Adapts RCUserInfo to PersonalChatUserInfo, and extra() returns the wrapped object so callers can
 * cast it back.
 */
package com.tordatec.ui.personal

import com.ym.base.user.RCUserInfo

class PersonalChatUserRCImpl(val user: RCUserInfo) : PersonalChatUserInfo() {
    override fun userName(): String {
        return user.user_name
    }

    override fun userId(): String {
        return user.user_id
    }

    override fun userAvatar(): String {
        return user.user_photo
    }

    override fun extra(): Any {
        return user
    }
}
