/*
 * Writes debug and warning messages tagged with the calling class, method and line, which it finds
 * by walking the current thread's stack. Each level has its own flag that turns it off. When
 * printer is set, messages go to it instead of the Android log.
 */
package com.andview.refreshview.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
	public interface LogPrinter {
		public void d(String tag, String msg);

		public void w(String tag, String msg);
	}

	public static String prefix = "";
	public static boolean debugEnabled = true;
	public static boolean warnEnabled = true;

	public static LogPrinter printer;

	private static String formatTrace(StackTraceElement trace) {
		String className = trace.getClassName();
		// Keeps the text after the last dot, so a.b.Player becomes Player; a name with no dot
		// stays whole because lastIndexOf returns -1.
		String simpleClassName = className.substring(className.lastIndexOf(".")+1);
		String info = String.format("%s.%s(L:%d)", simpleClassName, trace.getMethodName(), trace.getLineNumber());

		if (!TextUtils.isEmpty(prefix))
			return prefix + ":" + info;
		else
			return info;
	}

	public static void warn(String message) {
		if (!warnEnabled) return ;
		String tag = formatTrace(getCaller());
		if (printer != null)
			printer.w(tag, message);
		else
			Log.w(tag, message);
	}

	public static void debug(String message) {
		if (!debugEnabled) return ;
		String tag = formatTrace(getCaller());
		if (printer != null)
			printer.d(tag, message);
		else
			Log.d(tag, message);
	}

	/**
	 * The fixed index assumes the chain caller → debug or warn → getCaller; any other call path
	 * picks a different frame.
	 */
	public static StackTraceElement getCaller() {

		StackTraceElement[] traces = Thread.currentThread().getStackTrace();

		// frame of the code that called debug() or warn()
		return traces[4];
	}

}
