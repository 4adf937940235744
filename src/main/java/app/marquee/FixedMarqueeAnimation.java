/*
 * AnimationConfig with every argument null, false or zero, and getKind always returns 10.
 */
package app.marquee;

public final class FixedMarqueeAnimation extends AnimationConfig {

    public final int getKind() {
        return 10;
    }

    protected FixedMarqueeAnimation() {
        super(null, false, false, null, null, 0, null);
    }
}
