package com.bm234.photofix.common;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static volatile ThreadPoolManager mInstance;

    private ThreadPoolExecutor mExecutorService;

    //核心线程的大小 核心线程会一直存活 就是不回收
    private final int corePoolSize = 5;
    //最大线程的大小 包含核心线程
    private final int maximumPoolSize = 10;
    //非核心线程空闲时的存活时间
    private final int keepAliveTime = 5000;

    private ThreadPoolManager(){

        //创建一个队列 核心线程都在忙时任务排队 队列满了才创建非核心线程
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<Runnable>(100);

        //corePoolSize 核心线程 这里是5
        //maximumPoolSize 核心线程 + 非核心线程 最多只能跑10个线程
        //keepAliveTime 非核心线程不干活的时候 存活的时间
        mExecutorService = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, workQueue);
    }

    public static ThreadPoolManager getmInstance(){
        if (mInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * With all 10 threads busy and 100 tasks queued, the default policy throws
     * RejectedExecutionException to the caller.
     */
    public void execute(Runnable runnable) {
        mExecutorService.execute(runnable);
    }
}
