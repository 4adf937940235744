/*
 * Marker types: Session, Executable and SessionFactory declare no methods and only supply types to
 * implement.
 */
package download;

/**
 * Session是网络请求的逻辑封装，同时也是负责与服务器的交互的管道。
 */
public interface Session {

    interface Executable {
    }

    interface SessionFactory {
    }
}
