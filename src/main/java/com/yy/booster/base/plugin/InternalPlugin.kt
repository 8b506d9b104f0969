package com.yy.booster.base.plugin

import android.os.Debug
import com.yy.booster.base.log.BoosterLog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class InternalPlugin : BasePlugin<InternalConfig>() {


    private val mRunner = AtomicBoolean(false)
    // Bumped by each start, so a thread left from before a stop ends when it wakes.
    private val mGeneration = AtomicInteger()

    override fun start() {
        super.start()
        // getAndSet lets only the first start after a stop launch a polling thread.
        if (!mRunner.getAndSet(true)) {
            val generation = mGeneration.incrementAndGet()
            // polls every 500 ms while running and logs when a debugger is attached
            Thread({
                while (mRunner.get() && mGeneration.get() == generation) {
                    Thread.sleep(500)
                    if (Debug.isDebuggerConnected()) {
                        BoosterLog.d("", "debugger is connected")
                    }
                }
            }, "Booster-InternalPlugin").start()
        }
    }

    override fun stop() {
        super.stop()
        // The polling loop sees this after its current sleep, so it ends up to 500 ms later.
        mRunner.set(false)
        BoosterLog.d(getTag(), "stop")
    }
}
