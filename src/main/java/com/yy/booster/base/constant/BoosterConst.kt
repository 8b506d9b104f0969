/*
 * Shared constants: log tag, issue report keys, buffer and timing limits, stack-filter thresholds,
 * plugin lifecycle states, and ANR, frame-drop, startup and slow-method defaults.
 */
package com.yy.booster.base.constant

object BoosterConst {

  @JvmField
  var LOG_TAG = "Y_BOOSTER"

  @JvmField
  val ISSUE_REPORT_TYPE = "type"
  @JvmField
  val ISSUE_REPORT_TAG = "tag"
  @JvmField
  val ISSUE_REPORT_PROCESS = "process"
  @JvmField
  val ISSUE_REPORT_TIME = "time"

  @JvmField
  val BUFFER_SIZE = 1000000

  @JvmStatic
  val ISSUE_START_UP = 1


  @JvmField
  val TIME_UPDATE_CYCLE_MS = 5


  @JvmField
  val FILTER_STACK_MAX_COUNT = 60
  @JvmField
  val FILTER_STACK_KEY_ALL_PERCENT = 0.3f
  @JvmField
  val FILTER_STACK_KEY_PATENT_PERCENT = 0.8f


  enum class PluginState {
    IDLE,
    INIT,
    STARTED,
    STOP
  }


  ////////////anr config ////////////
  @JvmField
  val DEFAULT_FPS_TIME_SLICE_ALIVE_MS = 10 * 1000 //ms
  /**
   * Multiply a millisecond value by this to get nanoseconds, e.g. 5 ms becomes 5,000,000 ns.
   */
  @JvmField
  val TIME_MILLIS_TO_NANO = 1000000
  @JvmField
  val DEFAULT_ANR = 5000L
  @JvmField
  val DEFAULT_ANR_INVALID = 6 * 1000  // 6s
  @JvmField
  val DEFAULT_DROPPED_NORMAL = 3
  @JvmField
  val DEFAULT_DROPPED_MIDDLE = 9
  @JvmField
  val DEFAULT_DROPPED_HIGH = 24
  @JvmField
  val DEFAULT_DROPPED_FROZEN = 42

  //启动相关
  @JvmField
  val DEFAULT_STARTUP_THRESHOLD_MS_WARM = 4000L
  @JvmField
  val DEFAULT_STARTUP_THRESHOLD_MS_COLD = 10000L

  //夺命长逼
  @JvmField
  val DEFAULT_EVIL_METHOD_THRESHOLD_MS = 700

  @JvmField
  val DEFAULT_RELEASE_BUFFER_DELAY:Long = 15000

  @JvmField
  val TARGET_EVIL_METHOD_STACK:Int = 30

  @JvmField
  val MAX_LIMIT_ANALYSE_STACK_KEY_NUM:Int = 10

  @JvmField
  val LIMIT_WARM_THRESHOLD_MS:Long = 5000

}
