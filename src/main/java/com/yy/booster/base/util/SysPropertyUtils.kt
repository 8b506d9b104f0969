/*
 * Reads Android system properties by reflection on android.os.SystemProperties, looking up four
 * accessor methods once when the object is first used. Each getter invokes its cached Method with
 * a null receiver, as the methods are static. When the lookup failed or the call throws an access
 * or invocation error, getString returns an empty string and the typed getters return the caller's
 * default.
 */
package com.yy.booster.base.util

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object SysPropertyUtils {
    private var sGet: Method? = null
    private var sGetBoolean: Method? = null
    private var sGetLong: Method? = null
    private var sGetInt: Method? = null

    /**
     * Runs once on first access to the object, before any getter, so the cached methods are in
     * place for every later call.
     */
    init {
        init()
    }

    private fun init() {
        try {
            // Order matters on failure: a missing class leaves all four null, and a missing method
            // leaves itself and those after it null while earlier ones stay usable.
            val clazz = Class.forName("android.os.SystemProperties")
            sGet = clazz.getDeclaredMethod("get", String::class.java)
            sGetBoolean =
                clazz.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.java)
            sGetLong = clazz.getDeclaredMethod("getLong", String::class.java, Long::class.java)
            sGetInt = clazz.getDeclaredMethod("getInt", String::class.java, Int::class.java)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    fun getString(key: String): String {
        sGet?.let {
            try {
                // Only access and invocation errors are caught; after the trace is printed,
                // control falls through to the empty-string return.
                return it.invoke(null, key) as String
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        sGetBoolean?.let {
            try {
                return it.invoke(null, key, def) as Boolean
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return def
    }

    fun getInt(key: String, def: Int): Int {
        sGetInt?.let {
            try {
                return it.invoke(null, key, def) as Int
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        // Example: if the getInt lookup failed, getInt(key, 3) returns 3 without querying the
        // system.
        return def
    }

    fun getLong(key: String, def: Long): Long {
        sGetLong?.let {
            try {
                return it.invoke(null, key, def) as Long
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return def
    }
}
