package com.brilelin.ovpn.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import timber.log.Timber

/**
 * Timer designed to track connection time.
 */
abstract class ConnectionTimer {
    enum class State {
        IDLE,
        PAUSED,
        RUNNING
    }

    private var millisLeft: Long = 0
    private var stopTimeInFuture: Long = 0
    private var pauseTime: Long = 0
    private var totalDuration = 0

    private var state = State.IDLE

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            synchronized(this@ConnectionTimer) {
                // A paused timer drops the message and posts no new one, which ends the tick chain
                // until resume() posts again.
                if (!isPaused()) {
                    millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
                    if (millisLeft <= 0) {
                        onFinish()
                    } else if (millisLeft < INTERVAL) {
                        // Less than one interval is left, so skip onTick and wake exactly at the
                        // end, so that onFinish fires on time.
                        sendMessageDelayed(obtainMessage(MSG), millisLeft)
                    } else {
                        val lastTickStart = SystemClock.elapsedRealtime()
                        onTick(millisLeft)
                        // The next tick is timed from when this tick began, minus the time spent
                        // in onTick. If onTick took 300 ms, the wait is 700 ms. If it took 2300
                        // ms, the delay is -1300 and the loop raises it to 700.
                        var delay = lastTickStart + INTERVAL - SystemClock.elapsedRealtime()
                        while (delay < 0) delay += INTERVAL
                        // onTick may have paused or cancelled the timer, so post again only while
                        // still running.
                        if (isRunning()) sendMessageDelayed(obtainMessage(MSG), delay)
                    }
                }
            }
        }
    }

    /**
     * Cancels the timer.
     */
    fun cancel() {
        Timber.d("ConnectionTimer canceled")
        handler.removeMessages(MSG)
        state = State.IDLE
    }

    fun getProgress(): Int {
        // The percentage of the total that is still left. For example, 30000 ms left of 60000
        // gives 50.
        return (100 * (millisLeft.toFloat() / totalDuration)).toInt()
    }

    val timeLeftMinutes: Int
        get() = timeLeftSeconds / 60

    val timeLeftSeconds: Int
        get() = (millisLeft / 1000).toInt()

    fun isPaused(): Boolean = state == State.PAUSED

    fun isRunning(): Boolean = state == State.RUNNING

    fun isStarted(): Boolean = state != State.IDLE

    /**
     * Pauses the timer.
     *
     * @return the amount of time left until the timer runs out, in milliseconds.
     */
    fun pause(): Long {
        pauseTime = stopTimeInFuture - SystemClock.elapsedRealtime()
        state = State.PAUSED
        return pauseTime
    }

    /**
     * "Prolongs" the timer by the specified duration.
     *
     * @param duration the number of seconds to add to the timer.
     */
    fun prolong(duration: Int?) {
        if (isStarted()) {
            // Seconds become milliseconds; null means 60 s, which is 60000 ms. Growing the total
            // along with the stop time keeps getProgress relative to the whole length.
            val increment = (duration ?: DEFAULT_EXTRA_DURATION_SECONDS) * 1000
            Timber.d("Extra duration $increment rewarded")
            stopTimeInFuture += increment
            totalDuration += increment
        }
    }

    /**
     * Resumes the paused timer.
     *
     * @return the amount of time that was left when the timer was paused, in milliseconds.
     */
    fun resume(): Long {
        // Rebases the end point on the time left at pause, so the paused span is not counted.
        stopTimeInFuture = pauseTime + SystemClock.elapsedRealtime()
        state = State.RUNNING
        handler.sendMessage(handler.obtainMessage(MSG))
        return pauseTime
    }

    /**
     * Starts the timer.
     *
     * @param duration the number of seconds for the timer to run.
     * @return the timer itself.
     */
    @Synchronized
    fun start(duration: Int): ConnectionTimer {
        totalDuration = duration * 1000
        stopTimeInFuture = SystemClock.elapsedRealtime() + totalDuration
        state = State.RUNNING
        handler.sendMessage(handler.obtainMessage(MSG))
        return this
    }

    /**
     * Runs on every tick while the timer is running.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    abstract fun onTick(millisUntilFinished: Long)

    /**
     * Runs when the timer finishes.
     */
    abstract fun onFinish()

    companion object {
        const val DEFAULT_EXTRA_DURATION_SECONDS = 60

        private const val MSG = 1
        private const val INTERVAL = 1000L
    }
}
