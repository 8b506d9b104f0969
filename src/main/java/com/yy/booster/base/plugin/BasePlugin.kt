/*
 * Base lifecycle for plugins: a state held in an AtomicReference moves through init, start and
 * stop, and each step notifies the registered listeners and logs. Each of these three steps
 * compares the current state with its target by enum order and returns early when already there or
 * past it, so repeated calls notify listeners once. destroy has no such check; it notifies
 * listeners and resets the state to IDLE, after which init can run again. Subclasses overriding
 * these steps must call super.
 */
package com.yy.booster.base.plugin

import androidx.annotation.CallSuper
import com.yy.booster.base.BaseContext
import com.yy.booster.base.config.IConfig
import com.yy.booster.base.constant.BoosterConst
import com.yy.booster.base.issue.Issue
import com.yy.booster.base.listeners.PluginListener
import com.yy.booster.base.log.BoosterLog
import java.util.concurrent.atomic.AtomicReference

/**
 * 基础插件
 * Concrete Plugin must inherited to this [BasePlugin] and provide its Config Info [T]
 */
abstract class BasePlugin<T : IConfig> : IPlugin {
    /**
     * Plain list: a listener registered twice is notified twice, and unregisterListener removes
     * only its first entry.
     */
    private val mListeners = ArrayList<PluginListener>()

    fun registerListener(listener: PluginListener) {
        mListeners.add(listener)
    }

    fun unregisterListener(listener: PluginListener) {
        mListeners.remove(listener)
    }

    /**
     * Hands the issue to each listener's onReportIssue in registration order, then to
     * BaseContext.reporter when one is set.
     */
    fun reportIssue(issue: Issue) {
        mListeners.forEach { it.onReportIssue(issue) }
        BaseContext.reporter?.report(issue)
    }

    private val mPluginStatus: AtomicReference<BoosterConst.PluginState> =
        AtomicReference(BoosterConst.PluginState.IDLE)
    var mConfig: T? = null

    @CallSuper
    override fun init() {
        // Enum comparison follows the declaration order of PluginState, so this returns when the
        // state is INIT or any value declared after it.
        if (mPluginStatus.get() >= BoosterConst.PluginState.INIT) {
            BoosterLog.d(getTag(), "${getTag()} is already init")
            return
        }
        mPluginStatus.set(BoosterConst.PluginState.INIT)
        mListeners.forEach { it.onInit() }
        BoosterLog.v(getTag(), " init")
    }

    @CallSuper
    override fun start() {
        if (mPluginStatus.get() >= BoosterConst.PluginState.STARTED) {
            BoosterLog.d(getTag(), "${getTag()} is started")
            return
        }
        mPluginStatus.set(BoosterConst.PluginState.STARTED)
        mListeners.forEach { it.onStart() }
        BoosterLog.v(getTag(), "${getTag()} is started")
    }

    @CallSuper
    override fun stop() {
        if (mPluginStatus.get() >= BoosterConst.PluginState.STOP) {
            BoosterLog.d(getTag(), "${getTag()} is already stopped")
            return
        }
        mPluginStatus.set(BoosterConst.PluginState.STOP)
        mListeners.forEach { it.onStop() }
        BoosterLog.v(getTag(), "${getTag()} is stop")
    }

    @CallSuper
    override fun destroy() {
        // Listeners hear of it before the state changes, and this runs on every call because the
        // state is not checked first.
        mListeners.forEach { it.onDestroy() }
        mPluginStatus.set(BoosterConst.PluginState.IDLE)
        BoosterLog.d(getTag(), "${getTag()} is already destroy")
    }

    override fun getTag(): String {
        // Uses the runtime class, so for InternalPlugin this gives
        // Booster.com.yy.booster.base.plugin.InternalPlugin.
        return "Booster." + javaClass.name
    }

    override fun isPluginAlive(): Boolean {
        // True only in STARTED; any other state, including INIT and STOP, counts as not alive.
        return mPluginStatus.get() == BoosterConst.PluginState.STARTED
    }

    override fun onForeground(isForeground: Boolean) {
        BoosterLog.d(getTag(), "onForeground:$isForeground")
    }

    override fun getBaseContext(): BaseContext {
        return BaseContext
    }

}
