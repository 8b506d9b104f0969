/*
 * Checks that getInt parses a system property that is set and returns the caller's default for a
 * key with no value.
 */
package com.yy.booster.base.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SysPropertyUtilsTest {

  @Test
  fun getIntReadsASetPropertyAndDefaultsForAnUnsetOne() {
    assertEquals(35, SysPropertyUtils.getInt("ro.build.version.sdk", -1))
    assertEquals(7, SysPropertyUtils.getInt("booster.no.such.key", 7))
  }
}
