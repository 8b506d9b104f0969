/*
 * Supplies the plugin-to-config map that BaseContext.fetchConfig looks plugins up in.
 */
package com.yy.booster.base

import com.yy.booster.base.config.IConfig
import com.yy.booster.base.plugin.BasePlugin

interface LoadPluginsMapListener {

  fun load(): HashMap<BasePlugin<*>, IConfig>

}
