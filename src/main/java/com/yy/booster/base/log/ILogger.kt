/*
 * Level-based logging contract; the second e variant also takes a throwable.
 */
package com.yy.booster.base.log

interface ILogger {

  fun v(tag: String, msg: String?)

  fun d(tag: String, msg: String?)

  fun i(tag: String, msg: String?)

  fun w(tag: String, msg: String?)

  fun e(tag: String, msg: String?)

  fun e(tag: String, msg: String?, t: Throwable?)
}
