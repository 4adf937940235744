/*
 * A Logger that forwards each call, with its level, tag, message and throwable if given, straight
 * to the matching static method of Bugly's BuglyLog.
 */
package log.bugly;

import com.tencent.bugly.crashreport.BuglyLog;

import log.Logger;

public final class BuglyLogger implements Logger {
	/**
	 * Nothing is held open, because every call goes through BuglyLog's static methods.
	 */
	@Override
	public void release() {
	}

	@Override
	public void d(String tag, String log) {
		BuglyLog.d(tag, log);
	}

	@Override
	public void e(String tag, String log) {
		BuglyLog.e(tag, log);
	}

	@Override
	public void i(String tag, String log) {
		BuglyLog.i(tag, log);
	}

	@Override
	public void v(String tag, String log) {
		BuglyLog.v(tag, log);
	}

	@Override
	public void w(String tag, String log) {
		BuglyLog.w(tag, log);
	}

	@Override
	public void e(String tag, String log, Throwable tr) {
		BuglyLog.e(tag, log, tr);
	}
}
