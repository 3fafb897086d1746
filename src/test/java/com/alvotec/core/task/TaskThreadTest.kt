/*
 * Runs a TaskThread with one registered processor and checks that tasks added before and after
 * open() both reach it, in order. The processor records each task's name and counts down a latch.
 * The test waits up to five seconds for both runs before closing the thread.
 */
package com.alvotec.core.task

import android.app.Application
import android.content.Context
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskThreadTest {

    private class NamedTask(name: String) : Task(1, name)

    @Test
    fun addedTaskRunsThroughItsProcessor() {
        val ran = mutableListOf<String>()
        val latch = CountDownLatch(2)
        val thread = TaskThread(RuntimeEnvironment.getApplication(), "test", Process.THREAD_PRIORITY_BACKGROUND)
        thread.addTaskProcessor("p", object : TaskProcessor {
            override fun getName() = "p"
            override fun run(task: Task, executor: TaskThread, context: Context) {
                synchronized(ran) { ran.add(task.name) }
                latch.countDown()
            }
        })
        /**
         * Added before open, so the thread must keep queued tasks and run them once it starts.
         */
        thread.addTask(NamedTask("before-open"))
        thread.open()
        thread.addTask(NamedTask("after-open"))
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        thread.close()
        assertEquals(listOf("before-open", "after-open"), ran)
    }
}
