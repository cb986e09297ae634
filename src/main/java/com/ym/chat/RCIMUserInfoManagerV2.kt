package com.ym.chat

import com.ym.base.bean.RCOtherUserInfo
import com.ym.base.tools.json.JsonUtil
import com.ym.base.tools.sp.SPManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The server's user infos of chat peers (from getToId), kept in SP "chat_user_info" across restarts.
 */
class RCIMUserInfoManagerV2 private constructor() {

    companion object {
        private val instance = RCIMUserInfoManagerV2()

        fun get() = instance
    }

    private val sp = SPManager.get("chat_user_info")
    private val cache = ConcurrentHashMap<String, RCOtherUserInfo>()

    /**
     * Loads the stored infos.
     */
    fun init() {
        for ((id, json) in sp.getAll()) {
            JsonUtil.parse(json.toString(), RCOtherUserInfo::class.java)?.let { cache[id] = it }
        }
    }

    /**
     * The known info of this user, else one holding only the id; null for an empty id.
     */
    fun getBaseUserInfo(id: String?): RCOtherUserInfo? {
        if (id.isNullOrEmpty()) return null
        return cache[id] ?: RCOtherUserInfo().apply { setUser_id(id) }
    }

    fun updateUserInfo(infos: List<RCOtherUserInfo>?) {
        val editor = sp.editor()
        infos?.forEach {
            val id = it.user_id ?: return@forEach
            cache[id] = it
            editor.putString(id, JsonUtil.toJsonString(it))
        }
        editor.apply()
    }
}
