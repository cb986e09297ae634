/*
 * One feed item as lists show it: id, title, cover, author and likes.
 */
package com.tordatec.bean

data class FeedBean(
    var feed_id: String = "",
    var title: String? = null,
    var cover: String? = null,
    var user_name: String? = null,
    var like_count: Int = 0
)
