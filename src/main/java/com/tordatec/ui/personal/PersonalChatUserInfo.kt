/*
 * Gives one shape to chat users, so RCPersonalChatBean can hold any implementation.
 */
package com.tordatec.ui.personal

abstract class PersonalChatUserInfo {

    abstract fun userName(): String

    abstract fun userId(): String

    abstract fun userAvatar(): String

    abstract fun extra(): Any
}
