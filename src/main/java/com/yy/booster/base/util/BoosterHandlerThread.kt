/*
 * Holds process-wide Handler threads: a lazily started default HandlerThread with its Handler, a
 * Handler on the main looper, and a set of extra named threads. getDefaultHandler reaches the
 * default thread through getDefaultHandlerThread, which creates both default fields together under
 * the class lock. getNewHandlerThread starts a fresh thread on every call, first dropping finished
 * ones from the set so the logged count covers live threads only.
 */
package com.yy.booster.base.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.yy.booster.base.log.BoosterLog

object BoosterHandlerThread {

    private const val TAG = "Bosster.HandlerThread"

    var isDebug = false

    val THREAD_NAME = "default_booster_thread"
    @Volatile private var defaultHandlerThread: HandlerThread? = null
    @Volatile private var defaultHandler: Handler? = null
    val defaultMainHandler: Handler =
        Handler(Looper.getMainLooper()) //use this replace Handler(Looper.getMainLooper())

    private val handlerThreads = HashSet<HandlerThread>()

    fun getDefaultHandlerThread(): HandlerThread? {
        synchronized(BoosterHandlerThread::class.java) {
            // Checked inside the lock, so concurrent first calls create one thread; the looper is
            // read after start, and HandlerThread.getLooper waits until the thread has one.
            if (defaultHandlerThread == null) {
                defaultHandlerThread = HandlerThread(THREAD_NAME)
                defaultHandlerThread!!.start()
                defaultHandler = Handler(defaultHandlerThread!!.looper)
                BoosterLog.w(TAG, String.format("create default handler thread, we should use these thread normal, isDebug:%s", isDebug))
            }
            return defaultHandlerThread
        }
    }

    fun getDefaultHandler(): Handler? {
        // Unlocked fast path: the volatile read sees a Handler published by another thread, and
        // null falls through to the locked creation.
        if (defaultHandler == null) {
            getDefaultHandlerThread()
        }
        return defaultHandler
    }

    /**
     * creates a new private thread
     * should always use defaultThread
     * @param name, the thread name
     */
    @JvmStatic @Synchronized fun getNewHandlerThread(name: String): HandlerThread {
        // Only threads that have already ended are dropped; live ones stay, and nothing here quits
        // them.
        val iterator = handlerThreads.iterator()
        while (iterator.hasNext()) {
            val handlerThread = iterator.next()
            if (!handlerThread.isAlive) {
                iterator.remove()
                BoosterLog.w(TAG, String.format("warning: remove dead handler thread with name %s", handlerThread.name))
            }
        }
        val handlerThread = HandlerThread(name)
        handlerThread.start()
        handlerThreads.add(handlerThread)
        BoosterLog.w(TAG, String.format("warning: create new handler thread with name %s, alive thread size:%d", name, handlerThreads.size))
        return handlerThread
    }
}
