/*
 * Exercises BasePlugin through InternalPlugin. It covers lifecycle calls and their listener
 * callbacks, the worker thread named Booster-InternalPlugin, and how reportIssue fans out to
 * listeners and the global reporter. RecordingListener keeps every callback in call order, storing
 * strings for lifecycle events and the Issue itself for reports, so one list shows both what fired
 * and in which order.
 */
package com.yy.booster.base.plugin

import com.yy.booster.base.BaseContext
import com.yy.booster.base.constant.BoosterConst
import com.yy.booster.base.issue.Issue
import com.yy.booster.base.listeners.PluginListener
import com.yy.booster.base.report.IReport
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePluginTest {

  private class RecordingListener : PluginListener {
    val events = mutableListOf<Any>()
    override fun onInit() { events.add("onInit") }
    override fun onStart() { events.add("onStart") }
    override fun onStop() { events.add("onStop") }
    override fun onDestroy() { events.add("onDestroy") }
    override fun onReportIssue(issue: Issue) { events.add(issue) }
  }

  @Test
  fun lifecycleReachesListenersOnceEachAndTracksAliveness() {
    val plugin = InternalPlugin()
    val listener = RecordingListener()
    plugin.registerListener(listener)

    plugin.init()
    // Each lifecycle call is made twice to check that a repeat in the same state fires no second
    // callback.
    plugin.init()
    // init alone does not make the plugin alive; only start does.
    assertFalse(plugin.isPluginAlive())
    plugin.start()
    plugin.start()
    assertTrue(plugin.isPluginAlive())
    plugin.stop()
    plugin.stop()
    assertFalse(plugin.isPluginAlive())
    plugin.destroy()
    assertEquals(listOf("onInit", "onStart", "onStop", "onDestroy"), listener.events)

    // After destroy, init fires onInit again, so the lifecycle can begin anew.
    plugin.init()
    assertEquals("onInit", listener.events.last())
  }

  @Test
  fun internalPluginRunsItsThreadFromStartUntilStop() {
    fun threads() = Thread.getAllStackTraces().keys.filter { it.name == "Booster-InternalPlugin" }
    val before = threads()
    val plugin = InternalPlugin()

    plugin.start()
    // Subtracting the threads seen before keeps threads left by other tests out of the count.
    val started = threads() - before.toSet()
    assertEquals(1, started.size)
    assertTrue(started[0].isAlive)

    plugin.stop()
    plugin.start()
    // A stop followed by a start creates a new thread instead of reusing the old one, and the old
    // one should end within 1.5 seconds.
    val restarted = threads() - before.toSet() - started.toSet()
    assertEquals(1, restarted.size)
    started[0].join(1500)
    assertFalse(started[0].isAlive)

    plugin.stop()
    restarted[0].join(1500)
    assertFalse(restarted[0].isAlive)
  }

  @Test
  fun reportIssueReachesListenersThenTheReporter() {
    val plugin = InternalPlugin()
    val listener = RecordingListener()
    plugin.registerListener(listener)
    val reported = mutableListOf<Issue>()
    val issue = Issue()
    issue.type = BoosterConst.ISSUE_START_UP
    issue.content = JSONObject().put("cost", 120)

    BaseContext.reporter = object : IReport {
      override fun report(issue: Issue) { reported.add(issue) }
    }
    try {
      plugin.reportIssue(issue)
    } finally {
      // Clearing the reporter keeps this test's reporter out of the shared BaseContext.
      BaseContext.reporter = null
    }
    assertEquals(listOf<Any>(issue), listener.events)
    assertEquals(1, reported.size)
    assertSame(issue, reported[0])

    // With the reporter now null, reportIssue still reaches the listener.
    plugin.reportIssue(issue)
    assertEquals(listOf<Any>(issue, issue), listener.events)
  }
}
