/*
 * Contract for parts that resolve against a key path, collecting matches, and accept a value
 * callback for a property.
 */
package graphics.lottie;

import java.util.ArrayList;

import app.keyframe.ValueCallback2;

public interface KeyPathElement {
    void resolveKeyPath(ConfigValue keyPath, int depth, ArrayList results, ConfigValue currentPath);

    void setValue(ValueCallback2 callback, Object property);
}
