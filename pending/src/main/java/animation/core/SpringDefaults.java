/*
 * Holds shared default spring parameters and a default easing instance, both created once when the
 * class is first loaded.
 */
package animation.core;

public final class SpringDefaults {

    public static final SpringParams defaultSpring = new SpringParams(0.4f, 0.0f, 0.2f);

    public static final androidx.appcompat.widget.l1_2 defaultEasing;

    static {
        new SpringParams(0.0f, 0.0f, 0.2f);
        new SpringParams(0.4f, 0.0f, 1.0f);
        defaultEasing = new androidx.appcompat.widget.l1_2();
    }
}
