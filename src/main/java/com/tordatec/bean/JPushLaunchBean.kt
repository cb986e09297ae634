package com.tordatec.bean

import java.io.Serializable

/**
 * A push notification's payload, handed to home as the "push" extra.
 */
data class JPushLaunchBean(
    var msg_id: String? = null,
    var n_title: String? = null,
    var n_content: String? = null,
    var n_extras: HashMap<String, String>? = null
) : Serializable
