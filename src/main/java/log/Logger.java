package log;

/** A log sink (BuglyLogger is one); RayNetLog looks it up in the ServiceLocator. */
public interface Logger {
    void release();

    void d(String tag, String log);

    void e(String tag, String log);

    void i(String tag, String log);

    void v(String tag, String log);

    void w(String tag, String log);

    void e(String tag, String log, Throwable tr);
}
