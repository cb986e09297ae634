/*
 * Adapts RCOtherUserInfo to PersonalChatUserInfo by reading its name, id and photo fields, and
 * returns the wrapped object itself from extra().
 */
package com.tordatec.ui.personal

import com.ym.base.bean.RCOtherUserInfo

class PersonalChatUserChatImpl(val user: RCOtherUserInfo) : PersonalChatUserInfo() {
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
