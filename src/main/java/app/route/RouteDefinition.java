/*
 * Pairs an activity class with an array of key names; the one-argument constructor passes an empty
 * array, so keys is never null from it.
 */
package app.route;

/**
 * 路由定义：包含目标 Activity 类 和 参数 key 列表
 */
public final class RouteDefinition {

    public final Class<?> activityClass;

    public final String[] keys;

    public RouteDefinition(Class<?> activityClass) {
        this(activityClass, new String[0]);
    }

    public RouteDefinition(Class<?> activityClass, String[] keys) {
        this.activityClass = activityClass;
        this.keys = keys;
    }
}
