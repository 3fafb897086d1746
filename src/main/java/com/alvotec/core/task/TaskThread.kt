/*
 * Runs timed and repeating tasks on its own looper thread by posting each one to a Handler with
 * the task itself as the token. Tasks live in mTasks under its own lock, and processors live in a
 * separate map under another lock. Tasks added before open wait in the list and are posted once
 * open has created the handler. close cancels every pending run, empties the list and quits the
 * looper.
 */
package com.alvotec.core.task

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.ArrayMap

/**
 * 执行任务的线程
 * 任务到点（[Task.startTime]，为 0 则立即）后交给每个已添加的 [TaskProcessor] 执行，
 * 各处理器按 [Task.type] 认领自己的任务；[Task.interval] 大于 [Task.ONE_TIME] 时按间隔重复执行，直到被删除
 */
open class TaskThread(
    private val context: Context,
    name: String,
    priority: Int
) : HandlerThread(name, priority) {

    private val mTasks = mutableListOf<Task>()
    private val mProcessors = ArrayMap<String, TaskProcessor>()
    private var mHandler: Handler? = null

    /**
     * 开启线程，开启前已添加的任务开始计时
     */
    fun open() {
        start()
        synchronized(mTasks) {
            // looper blocks until the started thread has prepared it, so the handler runs its
            // posts on this thread.
            mHandler = Handler(looper)
            mTasks.forEach { schedule(it, delayOf(it)) }
        }
    }

    /**
     * 关闭线程，丢弃未执行的任务
     */
    fun close() {
        synchronized(mTasks) {
            // A null token removes every pending run, whichever task posted it.
            mHandler?.removeCallbacksAndMessages(null)
            mHandler = null
            mTasks.clear()
        }
        quitSafely()
    }

    fun addTask(task: Task) {
        synchronized(mTasks) {
            mTasks.add(task)
            schedule(task, delayOf(task))
        }
    }

    fun removeTask(task: Task) {
        synchronized(mTasks) {
            mTasks.remove(task)
            // Cancels runs posted with this task as token; a run already executing still calls its
            // processors but is not rescheduled.
            mHandler?.removeCallbacksAndMessages(task)
        }
    }

    /**
     * 修改名为 [taskName] 的任务（如调整间隔），下一次执行起生效
     */
    fun updateTask(taskName: String, taskAction: (task: Task) -> Unit) {
        synchronized(mTasks) {
            mTasks.filter { it.name == taskName }.forEach(taskAction)
        }
    }

    fun addTaskProcessor(processorName: String, processor: TaskProcessor) {
        synchronized(mProcessors) {
            mProcessors[processorName] = processor
        }
    }

    fun removeTaskProcessor(processorName: String) {
        synchronized(mProcessors) {
            mProcessors.remove(processorName)
        }
    }

    /**
     * startTime is wall-clock millis, and a time in the past or 0 gives delay 0; startTime now +
     * 5000 posts at uptime + 5000.
     */
    private fun delayOf(task: Task): Long = (task.startTime - System.currentTimeMillis()).coerceAtLeast(0)

    private fun schedule(task: Task, delay: Long) {
        // Does nothing while there is no handler, which is how tasks added before open are held
        // back.
        mHandler?.postAtTime({ execute(task) }, task, SystemClock.uptimeMillis() + delay)
    }

    private fun execute(task: Task) {
        // Copied under the lock so processors can be added or removed while tasks run; each
        // processor's run is called for every task, one after another.
        val processors = synchronized(mProcessors) { mProcessors.values.toList() }
        for (processor in processors) {
            processor.run(task, this, context)
        }
        synchronized(mTasks) {
            if (!mTasks.contains(task)) return
            if (task.interval > Task.ONE_TIME) {
                // The next run is counted from the end of this one, so processing time adds to the
                // period; an interval changed through updateTask is read here.
                schedule(task, task.interval)
            } else {
                mTasks.remove(task)
            }
        }
    }
}
