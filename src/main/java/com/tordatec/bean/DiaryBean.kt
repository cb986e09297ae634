/*
 * One diary group as lists show it: id, title, cover and author.
 */
package com.tordatec.bean

data class DiaryBean(
    var diary_group_id: String = "",
    var title: String? = null,
    var cover: String? = null,
    var user_name: String? = null
)
