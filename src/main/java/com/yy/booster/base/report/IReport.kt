/*
 * Receives reported issues, one call per issue.
 */
package com.yy.booster.base.report

import com.yy.booster.base.issue.Issue

interface IReport {
    fun report(issue: Issue)
}
