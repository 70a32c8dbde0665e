/*
 * Static logging facade that joins its arguments into one space-separated message and sends it to
 * every installed LogHandler. Calls go through one forwarding handler that loops over the shared
 * handler list; each handler builds the message, picks out a throwable among the arguments and
 * adds the tag prefix before calling its own log method. A tag given to tag() is stored per thread
 * in each handler and used up by the next log call on that thread; without one, the Android
 * handler uses the calling class, method and line.
 */
package net.zenvevik.core.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {

	/**
	 * CopyOnWriteArrayList lets handlers be installed or cleared while another thread is looping
	 * over them in a log call.
	 */
	private static final List<LogHandler> LOG_HANDLERS = new CopyOnWriteArrayList<LogHandler>();

    static {
        // The Android handler is installed when the class loads; clearHandlers() removes it too.
        installHandler(new AndroidLogHandler());
    }

	private static boolean LOGGING_ENABLED = true;
	private static String TAG_PREFIX = "";
	
	/**
	 * Each level method is overridden to delegate straight to the installed handlers, so the base
	 * class's message building and this log() are not reached through them.
	 */
	private static final LogHandler FORWARDING_LOG_HANDLER = new LogHandler() {


		@Override
		public void v(Object... params) {
			for (LogHandler logHandler : LOG_HANDLERS) {
				logHandler.v(params);
			}
		}

		@Override
		public void d(Object... params) {
			for (LogHandler logHandler : LOG_HANDLERS) {
				logHandler.d(params);
			}
		}

		@Override
		public void i(Object... params) {
			for (LogHandler logHandler : LOG_HANDLERS) {
				logHandler.i(params);
			}
		}

		@Override
		public void w(Object... params) {
			for (LogHandler logHandler : LOG_HANDLERS) {
				logHandler.w(params);
			}
		}

		@Override
		public void e(Object... params) {
			for (LogHandler logHandler : LOG_HANDLERS) {
				logHandler.e(params);
			}
		}

		@Override
		public void wtf(Object... params) {
			for (LogHandler logHandler : LOG_HANDLERS) {
				logHandler.wtf(params);
			}
		}

        @Override
        protected void log(int priority, String tag, String msg, Throwable throwable) {
            throw new UnsupportedOperationException();
        }


    };
	
	public static void setEnabled(boolean enabled) {
		LOGGING_ENABLED = enabled;
	}
	
	public static void setTagPrefix(String tagPrefix) {
		TAG_PREFIX = tagPrefix;
	}
	
	public static void installHandler(LogHandler logHandler) {
		LOG_HANDLERS.add(logHandler);
	}
	
	public static void clearHandlers() {
		LOG_HANDLERS.clear();
	}
	
	public static LogHandler getInstance() {
		return FORWARDING_LOG_HANDLER;
	}
	
	/**
	 * Only these static methods check the enabled flag; calls made on the handler returned by
	 * getInstance() or tag() reach the handlers regardless of it.
	 */
	public static void v(Object... params) {
        if (!LOGGING_ENABLED) return;
		FORWARDING_LOG_HANDLER.v(params);
	}
	
	public static void d(Object... params) {
        if (!LOGGING_ENABLED) return;
		FORWARDING_LOG_HANDLER.d(params);
	}
	
	public static void i(Object... params) {
        if (!LOGGING_ENABLED) return;
		FORWARDING_LOG_HANDLER.i(params);
	}
	
	public static void e(Object... params) {
        if (!LOGGING_ENABLED) return;
		FORWARDING_LOG_HANDLER.e(params);
	}
    /**
     * The tag is stored in each handler installed at this moment, for the calling thread only, and
     * taken by that thread's next log call; e.g. Logger.tag("Net").d("x") logs "x" under
     * TAG_PREFIX + "Net". Handlers installed later do not see it.
     */
    public static LogHandler tag(String tag) {
        for (LogHandler logHandler : LOG_HANDLERS) {
            logHandler.prepareTag.set(tag);
        }
        return FORWARDING_LOG_HANDLER;
    }

    public static abstract class LogHandler {
        private final ThreadLocal<String> prepareTag = new ThreadLocal<String>();

        protected abstract void log(int level, String tag, String msg, Throwable t);


        /**
         * Returns the pending tag and clears it, so a tag applies to one message only; returns
         * null when none was set.
         */
        protected String getTag() {
            String tag = prepareTag.get();
            if (tag != null) {
                prepareTag.remove();
            }
            return tag;
        }

        public void v(Object... params) {
            log(android.util.Log.VERBOSE, params);
        }

        public void d(Object... params) {
            log(android.util.Log.DEBUG, params);
        }

        public void i(Object... params) {
            log(android.util.Log.INFO, params);
        }

        public void w(Object... params) {
            log(android.util.Log.WARN, params);
        }

        public void e(Object... params) {
            log(android.util.Log.ERROR, params);
        }

        public void wtf(Object... params) {
            log(android.util.Log.ASSERT, params);
        }

        /**
         * Params are joined with single spaces by string concatenation, so a null param becomes
         * "null"; e.g. ("load", 3, ex) gives "load 3 " followed by ex.toString(). If several
         * params are Throwables, the last one is passed on.
         */
        private void log(int level, Object[] params) {
            Throwable throwable = null;
            String msg = "";
            boolean first = true;
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                if (first) {
                    first = false;
                } else {
                    msg += " ";
                }
                msg += param;
                if (param instanceof Throwable) {
                    throwable = (Throwable) param;
                }

            }

            // Here getTag() may return null, which concatenation turns into the text "null";
            // AndroidLogHandler overrides getTag() to supply a caller name instead.
            String tag = TAG_PREFIX + getTag();
            log(level, tag, msg, throwable);
        }
    }

    public static class AndroidLogHandler extends LogHandler {

        @Override
        protected String getTag() {
            String tag = super.getTag();
            if (tag != null) {
                return tag;
            }
            return getCallerName();
        }

        /**
         * Walks the current stack from index 2 and returns the first frame whose class name does
         * not start with Logger's name, which also skips nested classes such as
         * Logger$AndroidLogHandler; returns "" if no such frame is found.
         */
        private static String getCallerName() {
            String loggerName = Logger.class.getName();
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            for (int i = 2; i < trace.length; i++) {
                if (!trace[i].getClassName().startsWith(loggerName)) {
                    return getTraceElementString(trace[i]);
                }
            }
            return "";
        }

        private static String getTraceElementString(StackTraceElement element) {
            StringBuilder builder = new StringBuilder();
            String cn = element.getClassName();
            builder.append(cn.substring(cn.lastIndexOf(".")));
            builder.append('#');
            builder.append(element.getMethodName());
            // The line number is added only when the frame has a file name and a non-negative
            // line.
            if (element.getFileName() != null) {
                int ln = element.getLineNumber();
                if (ln >= 0) {
                    builder.append(':');
                    builder.append(ln);
                }
            }
            return builder.toString();
        }

        @Override
        protected void log(int level, String tag, String msg, Throwable throwable) {
            if (throwable != null) {
                // Only the throwable's toString() is appended, on a new line, not its stack trace.
                msg += "\n" + throwable;
            }
            android.util.Log.println(level, tag, msg);
        }
    }
}
