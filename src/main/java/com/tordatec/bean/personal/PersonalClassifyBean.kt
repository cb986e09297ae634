package com.tordatec.bean.personal

/**
 * One count on the profile, shown over its label.
 */
data class PersonalClassifyBean(var classifyCount: Int = 0, var classifyLabel: String = "")
