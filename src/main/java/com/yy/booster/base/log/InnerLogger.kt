/*
 * Default ILogger that forwards each level straight to android.util.Log with the same tag, message
 * and throwable.
 */
package com.yy.booster.base.log

import android.util.Log

class InnerLogger : ILogger {
  override fun v(tag: String, msg: String?) {
    Log.v(tag, msg)
  }

  override fun d(tag: String, msg: String?) {
    Log.d(tag, msg)
  }

  override fun i(tag: String, msg: String?) {
    Log.i(tag, msg)
  }

  override fun w(tag: String, msg: String?) {
    Log.w(tag, msg)
  }

  override fun e(tag: String, msg: String?) {
    Log.e(tag, msg)
  }

  override fun e(tag: String, msg: String?, t: Throwable?) {
    // Log.e with a throwable also writes its stack trace.
    Log.e(tag, msg, t)
  }
}
