/*
 * One chat-list row: the user, the message content, and an unread count that defaults to zero.
 */
package com.tordatec.ui.personal

data class RCPersonalChatBean(
    var user: PersonalChatUserInfo?,
    val content: CharSequence?,
    var unReadCount: Int = 0
)
