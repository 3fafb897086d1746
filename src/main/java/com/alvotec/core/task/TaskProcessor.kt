package com.alvotec.core.task

import android.content.Context

/**
 * 任务处理器
 * 不同的任务由不同的处理器执行
 */
interface TaskProcessor {
    /**
     * 该Processor的名称
     */
    fun getName(): String

    /**
     * 执行任务
     * @param task 任务
     * @param executor 任务执行器
     * @param context 任务执行时可能会用到的上下文
     */
    fun run(task: Task, executor: TaskThread, context: Context)
}
