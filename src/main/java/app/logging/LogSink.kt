/*
 * A single method, clear; each implementation decides what clearing removes.
 */
package app.logging

/**
 * A log that can be cleared; AppUtil implements it.
 */
interface LogSink {
    fun clear()
}
