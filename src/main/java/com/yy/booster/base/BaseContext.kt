/*
 * Singleton holding process-wide state: the application, debug flag, reporter and logger, plus
 * listeners that supply per-plugin configs and a shared executor. Register the listeners before
 * calling the fetch methods.
 */
package com.yy.booster.base

import android.app.Application
import com.yy.booster.base.config.IConfig
import com.yy.booster.base.log.ILogger
import com.yy.booster.base.plugin.BasePlugin
import com.yy.booster.base.report.IReport
import java.util.concurrent.Executor

object BaseContext {

  var mApplication: Application? = null
  var isDebug = false
  var reporter: IReport? = null

  private var mLoadPluginsMapListener: LoadPluginsMapListener? = null
  private var mLoadBasicExecutorListener: LoadBasicExecutorListener? = null

  fun setLoadPluginsMapListener(listener: LoadPluginsMapListener) {
    mLoadPluginsMapListener = listener
  }

  fun setLoadBasicExecutorListener(listener: LoadBasicExecutorListener) {
    mLoadBasicExecutorListener = listener
  }

  fun fetchConfig(plugin: BasePlugin<*>): IConfig? {
    // Asks the listener for the whole map on each call. Returns null when no listener is set or
    // the plugin has no entry.
    val map: HashMap<BasePlugin<*>, IConfig> = mLoadPluginsMapListener?.load() ?: return null
    return map[plugin]
  }

  fun fetchExecutors(): Executor {
    // Throws NullPointerException if called before setLoadBasicExecutorListener.
    return mLoadBasicExecutorListener!!.load()
  }

  private var mILog: ILogger? = null

  fun setLogger(logger: ILogger) {
    mILog = logger
  }

  fun getLogger(): ILogger? {
    return mILog
  }


}
