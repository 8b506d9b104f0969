/*
 * Static facade that sends each call to the logger set in BaseContext, or to an InnerLogger when
 * none is set; null messages become empty strings.
 */
package com.yy.booster.base.log

import com.yy.booster.base.BaseContext

object BoosterLog {

  private val mLog = InnerLogger()

  private fun getLogger(): ILogger {
    // Checked on every call, so a logger set later takes effect at once.
    return BaseContext.getLogger() ?: mLog
  }


  @JvmStatic
  fun i(tag: String, msg: String?) {
    getLogger().i(tag, msg ?: "")
  }

  @JvmStatic
  fun v(tag: String, msg: String?) {
    getLogger().v(tag, msg ?: "")
  }

  @JvmStatic
  fun d(tag: String, msg: String?) {
    getLogger().d(tag, msg ?: "")
  }

  @JvmStatic
  fun w(tag: String, msg: String?) {
    getLogger().w(tag, msg ?: "")
  }

  @JvmStatic
  fun e(tag: String, msg: String?, t: Throwable?) {
    getLogger().e(tag, msg ?: "", t)
  }

  @JvmStatic
  fun e(tag: String, msg: String?) {
    getLogger().e(tag, msg ?: "")
  }

}
