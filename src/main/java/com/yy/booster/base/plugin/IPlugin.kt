/*
 * Contract a plugin implements for its lifecycle, logging tag, foreground notice, liveness and
 * shared context.
 */
package com.yy.booster.base.plugin

import com.yy.booster.base.BaseContext

interface IPlugin {
    fun start()
    fun stop()
    fun init()
    fun destroy()
    fun getTag(): String
    fun onForeground(isForeground: Boolean)
    fun isPluginAlive(): Boolean

    /**
     * 获取插件通用上下文
     */
    fun getBaseContext(): BaseContext
}
