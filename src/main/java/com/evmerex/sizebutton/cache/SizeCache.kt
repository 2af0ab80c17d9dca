/*
 * Keeps one process-wide cache: the sk string is written to private shared preferences on every
 * set, while the display and recommend maps live only in memory.
 */
package com.evmerex.sizebutton.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep

@Keep
class SizeCache private constructor(context: Context) {
    private val PREFS_NAME: String = "com.evmerex.sharedpreferences"

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var cacheSK: String? = null
        set(value) {
            field = value
            prefs.edit().putString("sk", value).apply()
        }

    val cacheDisplay = HashMap<String, String>()
    val cacheRecommend = HashMap<String, String>()

    companion object : SingletonHolder<SizeCache, Context>(::SizeCache)

    init {
        // prefs is initialized before this block, so the setter can write the loaded value back; a
        // missing key loads the empty default.
        cacheSK = prefs.getString("sk", "")
    }
}
