/*
 * Static helpers that fill a map with four entries, join four strings, and run a callback before
 * closing a composer group, plus a listener event that calls onReset.
 */
package androidx.compose.foundation.text.selection;

import java.util.HashMap;

public final class SelectionStringUtils implements mediautil.ListenerRegistry.Event
{
    /**
     * The first argument is the value for key, and each later value follows its own key; a
     * repeated key keeps the last value written.
     */
    public static void putAll(int value, HashMap map, String key, int value1, String key1, int value2, String key2, int value3, String key3) {
        map.put(key, value);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
    }
    
    public SelectionStringUtils(listeners.PlaybackListener.EventInfo eventInfo, sources.LoadRecord loadRecord, sources.LoadData loadData) {}
    
    public static String concat(String first, String second, String third, String fourth) {
        // Joins in argument order, for example "a","b","c","d" gives "abcd".
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }
    
    /**
     * Appends to the caller's builder, so its earlier contents stay in front in the returned
     * string and the builder is left changed.
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
    
    public static void invokeAndEnd(int value, functions.BiCallback callback, runtime.ComposerHandle composer, boolean flag) {
        // The callback runs first, so endGroup is called only after it returns.
        callback.invoke(composer, value);
        composer.endGroup(flag);
    }
    
    @Override
    public void invoke(final Object o) {
        ((listeners.PlaybackListener)o).onReset();
    }
}
