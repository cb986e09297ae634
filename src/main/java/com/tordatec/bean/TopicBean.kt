/*
 * A topic as search and creation answer it: id and name.
 */
package com.tordatec.bean

data class TopicBean(var topic_id: String = "", var topic_name: String? = null)
