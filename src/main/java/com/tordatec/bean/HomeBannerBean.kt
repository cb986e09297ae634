package com.tordatec.bean

/**
 * An ad at one position (position_key, e.g. "start_up_splash"): what it shows and where a tap goes.
 */
data class HomeBannerBean(
    var position_key: String? = null,
    var position_value: String? = null,
    var ad_id: String? = null,
    var detail: Detail? = null
) {
    data class Detail(var image: String? = null, var target: String? = null)
}
