/*
 * Abstract task record; interval defaults to ONE_TIME (zero) and stays mutable.
 */
package com.alvotec.core.task

/**
 * 任务
 */
abstract class Task(
    val type: Int,
    val name: String,
    val startTime: Long = 0,
    var interval: Long = ONE_TIME
) {
    companion object {
        const val ONE_TIME = 0L
    }
}
