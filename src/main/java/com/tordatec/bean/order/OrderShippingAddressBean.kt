/*
 * A shipping address as the create and edit calls answer it, with recipient, phone, area, address
 * and an integer is_default.
 */
package com.tordatec.bean.order

data class OrderShippingAddressBean(
    var address_id: String = "",
    var user_name: String? = null,
    var user_phone: String? = null,
    var user_area: String? = null,
    var user_address: String? = null,
    var is_default: Int = 0
)
