package com.tordatec.bean.topic

/**
 * A topic in the "more topics" list; item_type 1 marks the highlighted ones.
 */
data class MoreTopicBean(var topic_id: String = "", var topic_name: String? = null, var item_type: Int = 0)
