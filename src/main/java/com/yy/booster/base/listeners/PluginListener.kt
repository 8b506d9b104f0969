/*
 * Plugin lifecycle callbacks, plus one for each reported issue.
 */
package com.yy.booster.base.listeners

import com.yy.booster.base.issue.Issue

interface PluginListener {
  fun onInit()

  fun onStart()

  fun onStop()

  fun onDestroy()

  fun onReportIssue(issue: Issue)
}
