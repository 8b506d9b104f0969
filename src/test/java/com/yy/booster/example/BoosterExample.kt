/*
 * Walks through an app's start-up with the library and prints each step. It first fills
 * BaseContext's shared state: the application, the debug flag, the plugin-config map, the basic
 * executor and the reporter. It then registers a printing listener and drives one InternalPlugin
 * through init, start, a foreground change, an issue report, stop and destroy. Config lookup, the
 * executor and the default handler are each used once along the way.
 */
package com.yy.booster.example

import com.yy.booster.base.BaseContext
import com.yy.booster.base.LoadBasicExecutorListener
import com.yy.booster.base.LoadPluginsMapListener
import com.yy.booster.base.config.IConfig
import com.yy.booster.base.constant.BoosterConst
import com.yy.booster.base.issue.Issue
import com.yy.booster.base.listeners.PluginListener
import com.yy.booster.base.plugin.BasePlugin
import com.yy.booster.base.plugin.InternalConfig
import com.yy.booster.base.plugin.InternalPlugin
import com.yy.booster.base.report.IReport
import com.yy.booster.base.util.BoosterHandlerThread
import com.yy.booster.base.util.SysPropertyUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * What an app's start-up does with the library, printed step by step; run it with
 * `mvn -q test -Dtest=BoosterExample`. Robolectric stands in for the Android host.
 */
@RunWith(RobolectricTestRunner::class)
class BoosterExample {

  @Test
  fun run() {
    // This sends Robolectric's captured log calls to stdout, so BoosterLog output appears inline
    // with the printed steps.
    ShadowLog.stream = System.out
    val plugin = InternalPlugin()
    val executor = Executors.newSingleThreadExecutor()
    BaseContext.mApplication = RuntimeEnvironment.getApplication()
    BaseContext.isDebug = true
    BaseContext.setLoadPluginsMapListener(object : LoadPluginsMapListener {
      override fun load() = hashMapOf<BasePlugin<*>, IConfig>(plugin to IConfig.Builder().create(InternalConfig::class.java))
    })
    BaseContext.setLoadBasicExecutorListener(object : LoadBasicExecutorListener {
      override fun load(): Executor = executor
    })
    BaseContext.reporter = object : IReport {
      override fun report(issue: Issue) = println("reporter: $issue")
    }

    plugin.registerListener(object : PluginListener {
      override fun onInit() = println("listener: onInit")
      override fun onStart() = println("listener: onStart")
      override fun onStop() = println("listener: onStop")
      override fun onDestroy() = println("listener: onDestroy")
      override fun onReportIssue(issue: Issue) = println("listener: onReportIssue $issue")
    })
    plugin.init()
    plugin.start()
    println("isPluginAlive: ${plugin.isPluginAlive()}")
    plugin.onForeground(true)

    // The !! relies on the map registered above holding this exact plugin instance.
    val config = BaseContext.fetchConfig(plugin)!!
    println("config: ${config.getName()}, enable: ${config.enable()}")
    // The count of two covers the executor task and the handler task, and await blocks until both
    // have printed.
    val done = CountDownLatch(2)
    BaseContext.fetchExecutors().execute { println("executor ran on ${Thread.currentThread().name}"); done.countDown() }
    BoosterHandlerThread.getDefaultHandler()!!.post { println("handler ran on ${Thread.currentThread().name}"); done.countDown() }
    done.await()
    println("ro.build.version.sdk: ${SysPropertyUtils.getString("ro.build.version.sdk")}")

    val issue = Issue()
    issue.type = BoosterConst.ISSUE_START_UP
    issue.content = JSONObject().put("costMs", 850)
    // As BasePluginTest checks, the issue reaches the printing listener first and then the
    // reporter.
    plugin.reportIssue(issue)

    plugin.stop()
    println("isPluginAlive: ${plugin.isPluginAlive()}")
    plugin.destroy()
    // Shutting down lets the executor's thread finish once its queue is empty.
    executor.shutdown()
  }
}
