/*
 * Checks BoosterHandlerThread's two ways to get a looper thread. The shared default one is
 * returned as the same object on every call, and its handler runs posted tasks on
 * default_booster_thread. A new one is made per call and is already started under the given name.
 */
package com.yy.booster.base.util

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoosterHandlerThreadTest {

  @Test
  fun defaultHandlerRunsTasksOnOneDefaultThread() {
    val handler = BoosterHandlerThread.getDefaultHandler()!!
    val ran = CountDownLatch(1)
    var threadName: String? = null
    handler.post {
      threadName = Thread.currentThread().name
      ran.countDown()
    }

    // A successful await also makes the write to threadName visible here before it is read.
    assertTrue(ran.await(5, TimeUnit.SECONDS))
    assertEquals("default_booster_thread", threadName)
    assertSame(handler, BoosterHandlerThread.getDefaultHandler())
    assertSame(BoosterHandlerThread.getDefaultHandlerThread(), BoosterHandlerThread.getDefaultHandlerThread())
  }

  @Test
  fun newHandlerThreadIsStartedUnderItsName() {
    val thread = BoosterHandlerThread.getNewHandlerThread("worker")
    assertEquals("worker", thread.name)
    assertTrue(thread.isAlive)
    // Quitting stops the new thread from outliving the test.
    thread.quit()
  }
}
