package com.yy.booster.base.plugin

import com.yy.booster.base.config.IConfig

/**
 * Config of [InternalPlugin]; IConfig's defaults are all it needs.
 */
class InternalConfig : IConfig()
