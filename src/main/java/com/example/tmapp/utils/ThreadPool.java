/*
 * Keeps one shared pool of long-lived worker threads that run submitted Runnables in FIFO order.
 * addTask appends to taskQueue and notifies under its monitor, and each worker waits on that same
 * monitor, removes the head task and runs it. destroy waits for the queue to drain, stops every
 * worker and clears the singleton, so the next getInstance builds a new pool.
 */
package com.example.tmapp.utils;

import java.util.LinkedList;
import java.util.List;

public class ThreadPool{
    // 线程池中默认线程的个数为5
    private static int worker_num = 5;
    // 工作线程
    private WorkThead[] workThreads;
    // 未处理的任务
    private List<Runnable> taskQueue;
    private static ThreadPool  threadPool;
    private ThreadPool() {
        this(5);
    }
    // 创建具有指定线程数的线程池
    private ThreadPool(int worker_num) {
        taskQueue = new LinkedList<Runnable>();
        // A positive count overwrites the static worker_num, which later getInstance() calls
        // reuse; zero or negative keeps the current value, 5 at first.
        if(worker_num>0)
            ThreadPool.worker_num=worker_num;
        workThreads = new WorkThead[ThreadPool.worker_num];
        for (int i = 0; i < ThreadPool.worker_num; i++) {
            workThreads[i] = new WorkThead();
            workThreads[i].start();// 开启线程池中的线程
        }
    }
    // 单例
    public static ThreadPool getInstance() {
        return getInstance(worker_num);
    }
    // 单例
    public static synchronized ThreadPool getInstance(int worker_num) {
        if (threadPool == null) {
            threadPool = new ThreadPool(worker_num);
        }
        return threadPool;
    }
    // 添加任务
    public void addTask(Runnable task) {
        synchronized (taskQueue) {
            taskQueue.add(task);
            taskQueue.notifyAll();
        }
    }
    // 销毁线程池
    public void destroy() {
        // Waits only until tasks leave the queue, so a taken task may still be running when its
        // worker is stopped.
        while(!isQueueEmpty()){
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < worker_num; i++) {
            workThreads[i].stopWorker();
            workThreads[i] = null;
        }
        threadPool = null;
        taskQueue.clear();
    }
    private boolean isQueueEmpty() {
        synchronized (taskQueue) {
            return taskQueue.isEmpty();
        }
    }
    private class WorkThead extends Thread {
        // 该工作线程是否有效，用于结束该工作线程
        private volatile boolean isRunning = true;
        @Override
        public void run() {
            Runnable r = null;
            while (isRunning) {
                synchronized (taskQueue) {
                    while (isRunning && taskQueue.isEmpty()) {
                        try {
                            // The timeout lets a stopped worker notice isRunning without a notify.
                            taskQueue.wait(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if(!taskQueue.isEmpty())
                        r = taskQueue.remove(0);
                }
                // Runs outside the lock so other workers can take tasks meanwhile.
                if (r != null) {
                    r.run();
                }
                r = null;
            }
        }
        public void stopWorker() {
            isRunning = false;
        }
    }
}
