/*
 * Supplies the Executor that BaseContext.fetchExecutors returns.
 */
package com.yy.booster.base

import java.util.concurrent.Executor

interface LoadBasicExecutorListener {
  fun load(): Executor
}
