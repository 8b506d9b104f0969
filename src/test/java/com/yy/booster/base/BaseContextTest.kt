/*
 * Checks that BaseContext hands back what its registered listeners and logger provide: the
 * plugin-config map, the basic executor, and log output routed through whichever ILogger was set
 * last. Each test installs its listener or logger into BaseContext's shared state before calling
 * the fetch method, so that order matters. The logger test puts an InnerLogger back in a finally
 * block so that a failed call doesn't leave the custom logger active for later tests.
 */
package com.yy.booster.base

import android.util.Log
import com.yy.booster.base.config.IConfig
import com.yy.booster.base.log.BoosterLog
import com.yy.booster.base.log.ILogger
import com.yy.booster.base.log.InnerLogger
import com.yy.booster.base.plugin.BasePlugin
import com.yy.booster.base.plugin.InternalConfig
import com.yy.booster.base.plugin.InternalPlugin
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BaseContextTest {

  @Test
  fun fetchConfigLooksThePluginUpInTheListenersMap() {
    val plugin = InternalPlugin()
    val config = IConfig.Builder().create(InternalConfig::class.java)
    BaseContext.setLoadPluginsMapListener(object : LoadPluginsMapListener {
      override fun load() = hashMapOf<BasePlugin<*>, IConfig>(plugin to config)
    })

    assertSame(config, BaseContext.fetchConfig(plugin))
    // This expects null, which holds only if two separate InternalPlugin instances are different
    // keys in the map.
    assertNull(BaseContext.fetchConfig(InternalPlugin()))
    assertEquals(InternalConfig::class.java.name, config.getName())
    assertTrue(config.enable())
    assertTrue(config.getExtendInfo().isEmpty())
  }

  @Test
  fun fetchExecutorsHandsOutTheListenersExecutor() {
    val executor = Executors.newSingleThreadExecutor()
    BaseContext.setLoadBasicExecutorListener(object : LoadBasicExecutorListener {
      override fun load(): Executor = executor
    })
    val ran = CountDownLatch(1)

    assertSame(executor, BaseContext.fetchExecutors())
    BaseContext.fetchExecutors().execute { ran.countDown() }
    // Waiting on the latch shows that the task really ran on the executor, not just that the same
    // object came back. Five seconds bounds a hang.
    assertTrue(ran.await(5, TimeUnit.SECONDS))
    executor.shutdown()
  }

  @Test
  fun boosterLogReachesAndroidLogUntilACustomLoggerIsSet() {
    BaseContext.setLogger(InnerLogger())
    BoosterLog.i("T", "hello")
    // The assertion below expects a null message to reach Android's log as an empty string.
    BoosterLog.e("T", null)
    val logs = ShadowLog.getLogsForTag("T")
    assertEquals(listOf(Log.INFO to "hello", Log.ERROR to ""), logs.map { it.type to it.msg })

    val custom = mutableListOf<String?>()
    BaseContext.setLogger(object : ILogger {
      override fun v(tag: String, msg: String?) {}
      override fun d(tag: String, msg: String?) {}
      override fun i(tag: String, msg: String?) { custom.add("$tag:$msg") }
      override fun w(tag: String, msg: String?) {}
      override fun e(tag: String, msg: String?) {}
      override fun e(tag: String, msg: String?, t: Throwable?) {}
    })
    try {
      BoosterLog.i("T", "custom")
    } finally {
      BaseContext.setLogger(InnerLogger())
    }
    assertEquals(listOf("T:custom"), custom)
    // There are still two entries for tag T, because the call through the custom logger never
    // reached Android's log.
    assertEquals(2, ShadowLog.getLogsForTag("T").size)
  }
}
