/*
 * Installs itself as the process-wide uncaught exception handler, saves and logs each crash's
 * stack trace as text, then passes the crash on to the handler that was installed before init.
 */
package com.p.component_base.utils.log

import android.content.Context
import android.util.Log
import com.p.component_base.utils.LogUtils
import java.io.PrintWriter
import java.io.StringWriter

class CrashThrowableHandler : Thread.UncaughtExceptionHandler {

    companion object {
        val instance: CrashThrowableHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CrashThrowableHandler() }
    }

    private var mContext: Context? = null
    private var mDefaultCrashHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        mContext = context
        // The previous handler must be read before it is replaced, or it would be lost and crashes
        // could not be forwarded.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val exceptionInfo = getExceptionInfo(e)
        LogUtils.saveLog("报错日志$exceptionInfo")
        Log.e("报错日志", exceptionInfo)
        // Null if no default handler existed before init; then the crash is only logged.
        mDefaultCrashHandler?.uncaughtException(t, e)
    }

    private fun getExceptionInfo(exception: Throwable?): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        // A null throwable leaves the writer empty, so an empty string is returned.
        exception?.printStackTrace(printWriter)
        return stringWriter.toString()
    }
}
