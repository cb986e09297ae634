package com.ym.base.tools.sp

import android.content.Context
import android.content.SharedPreferences
import com.ym.base.BaseControlCenter

/**
 * The android SharedPreferences file [name] of the application context. The file is looked up on
 * every call, so a store kept in a static field follows the current application.
 */
class SPManager private constructor(private val name: String) : ISharedPreferences {

    private val sp: SharedPreferences
        get() = BaseControlCenter.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)

    override fun getString(key: String, def: String?): String? = sp.getString(key, def)

    override fun getAll(): Map<String, *> = sp.all

    override fun editor(): SharedPreferences.Editor = sp.edit()

    companion object {
        fun get(name: String): ISharedPreferences = SPManager(name)
    }
}
