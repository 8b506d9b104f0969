/*
 * Base plugin config with overridable defaults: class name, enabled, empty extra info.
 */
package com.yy.booster.base.config

abstract class IConfig {

  open fun getName(): String {
    return this.javaClass.name
  }

  open fun enable(): Boolean {
    return true
  }

  class Builder {
    /**
     * Class.newInstance needs an accessible no-arg constructor.
     */
    fun <T> create(clazz: Class<T>): T = clazz.newInstance()
  }

  open fun getExtendInfo(): Map<String, String> {
    return HashMap()
  }
}
