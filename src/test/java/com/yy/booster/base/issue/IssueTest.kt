/*
 * Checks Issue.toString's fixed layout: tag and type sit in brackets back to back, key and content
 * follow after semicolons, and a null content prints as empty brackets.
 */
package com.yy.booster.base.issue

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssueTest {

  @Test
  fun toStringShowsEachFieldAndEmptyContentForNull() {
    val issue = Issue()
    issue.tag = "startup"
    issue.type = 1
    issue.key = "cold"
    issue.content = JSONObject().put("cost", 12)
    assertEquals("tag[startup]type[1];key[cold];content[{\"cost\":12}]", issue.toString())

    issue.content = null
    assertEquals("tag[startup]type[1];key[cold];content[]", issue.toString())
  }
}
