/*
 * Keeps a registry of named TaskThread instances and forwards task and processor operations to the
 * thread registered under a given name. Every method holds the mThreadMap lock, so registration,
 * replacement and forwarded calls made from different threads are serialized. Opening a name that
 * is already in use closes the old thread before the new one is stored and opened. Calls that name
 * an unregistered thread do nothing.
 */
package com.alvotec.core.task

import android.content.Context
import android.os.Process
import android.util.ArrayMap

/**
 * 支持多个TaskThread
 * 主要做管理使用
 */
object TaskManager {

    private val mThreadMap = ArrayMap<String, TaskThread>()

    /**
     * 开启一个TaskThread
     */
    fun openThread(threadName: String, context: Context, priority: Int = Process.THREAD_PRIORITY_BACKGROUND) {
        synchronized(mThreadMap) {
            val thread = mThreadMap.get(threadName)
            if (null != thread) {
                thread.close()
            }
            val newThread = TaskThread(context, threadName, priority)
            mThreadMap.put(threadName, newThread)
            newThread.open()
        }
    }

    /**
     * 开启一个TaskThread
     */
    fun openThread(threadName: String, thread: TaskThread) {
        synchronized(mThreadMap) {
            val oldThread = mThreadMap.get(threadName)
            if (null != oldThread) {
                oldThread.close()
            }
            // If the same thread instance is already registered under this name, it is closed
            // first and then opened again.
            mThreadMap.put(threadName, thread)
            thread.open()
        }
    }

    /**
     * 关闭一个TaskThread
     */
    fun closeThread(threadName: String) {
        synchronized(mThreadMap) {
            val delThread = mThreadMap.remove(threadName)
            delThread?.close()
        }
    }

    /**
     * 关闭所有的TaskThread
     */
    fun closeAllThread() {
        synchronized(mThreadMap) {
            val threadCollection = mThreadMap.values
            for (thread in threadCollection) {
                thread.close()
            }
            // The map is cleared after the loop rather than during it, so it is never modified
            // while its values view is being iterated.
            mThreadMap.clear()
        }
    }

    /**
     * 更新一个任务
     */
    fun updateTask(threadName: String, taskName: String, taskAction: (task: Task) -> Unit) {
        synchronized(mThreadMap) {
            val thread = mThreadMap.get(threadName)
            // A null lookup means the name is not registered, and the update is then dropped
            // without error.
            thread?.updateTask(taskName, taskAction)
        }
    }

    /**
     * 添加一个任务
     */
    fun addTask(threadName: String, task: Task) {
        synchronized(mThreadMap) {
            val thread = mThreadMap.get(threadName)
            thread?.addTask(task)
        }
    }

    /**
     * 删除一个任务
     */
    fun removeTask(threadName: String, task: Task) {
        synchronized(mThreadMap) {
            val thread = mThreadMap.get(threadName)
            thread?.removeTask(task)
        }
    }

    /**
     * 添加处理器
     */
    fun addTaskProcessor(threadName: String, processorName: String, processor: TaskProcessor) {
        synchronized(mThreadMap) {
            val thread = mThreadMap.get(threadName)
            thread?.addTaskProcessor(processorName, processor)
        }
    }

    /**
     * 删除处理器
     */
    fun removeTaskProcessor(threadName: String, processorName: String) {
        synchronized(mThreadMap) {
            val thread = mThreadMap.get(threadName)
            thread?.removeTaskProcessor(processorName)
        }
    }
}
