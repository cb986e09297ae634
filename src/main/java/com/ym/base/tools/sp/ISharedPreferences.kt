/*
 * Values are read through the getters; writes go through the Editor from editor(), which must be
 * committed or applied.
 */
package com.ym.base.tools.sp

import android.content.SharedPreferences

/**
 * A named preference store.
 */
interface ISharedPreferences {
    fun getBoolean(key: String, def: Boolean): Boolean
    fun getString(key: String, def: String?): String?
    fun getAll(): Map<String, *>
    fun editor(): SharedPreferences.Editor
}
