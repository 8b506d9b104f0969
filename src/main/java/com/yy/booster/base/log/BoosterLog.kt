package com.yy.booster.base.log

import com.yy.booster.base.BaseContext

object BoosterLog {

  private val mLog = InnerLogger()

  /**
   * Looks the logger up on every call, so a logger set later through BaseContext.setLogger takes
   * effect at once.
   */
  private fun getMInnerLog(): ILogger {
    var iLogger = BaseContext.getLogger()
    if (iLogger == null) {
      iLogger = mLog
    }
    return iLogger
  }


  @JvmStatic
  fun i(tag: String, msg: String?) {
    // Null messages become empty strings before reaching the logger.
    getMInnerLog().i(tag, msg ?: "")
  }

  @JvmStatic
  fun v(tag: String, msg: String?) {
    getMInnerLog().v(tag, msg ?: "")
  }

  @JvmStatic
  fun d(tag: String, msg: String?) {
    getMInnerLog().d(tag, msg ?: "")
  }

  @JvmStatic
  fun w(tag: String, msg: String?) {
    getMInnerLog().w(tag, msg ?: "")
  }

  /**
   * The throwable may be null and is passed through unchanged.
   */
  @JvmStatic
  fun e(tag: String, msg: String?, t: Throwable?) {
    getMInnerLog().e(tag, msg ?: "", t)
  }

  @JvmStatic
  fun e(tag: String, msg: String?) {
    getMInnerLog().e(tag, msg ?: "")
  }

}
