package com.tordatec.bean

/**
 * A content tag; is_like is 1 when the signed-in user likes it.
 */
data class ContentTagBean(var tag_id: String = "", var tag_name: String? = null, var is_like: Int = 0)
