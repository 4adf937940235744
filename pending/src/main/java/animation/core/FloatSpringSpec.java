/*
 * Models a scalar spring animation by handing position and velocity to one shared
 * SpringSimulation, and estimates how long the spring takes to settle. The constructors validate
 * the damping ratio, store the square root of stiffness as the simulation's natural frequency and
 * keep a visibility threshold. The value and velocity methods set the target on the simulation,
 * truncate play time to whole milliseconds and unpack the simulation's packed float result.
 * getDurationNanos reads the same frequency and damping ratio back and solves the spring's
 * closed-form displacement against the threshold, using the root form that matches the damping
 * regime.
 */
package animation.core;

public final class FloatSpringSpec implements FloatAnimationSpec {
    /**
     * Shared by every value and velocity call. Each call overwrites its finalPosition before
     * stepping, and its cached decay rates stay valid because they depend only on damping and
     * frequency.
     */
    public final SpringSimulation spring;
    /**
     * Divisor that turns displacement and velocity into threshold units in getDurationNanos, so
     * the settle test compares against 1.
     */
    public final float visibilityThreshold;

    public FloatSpringSpec() {
        // Defaults mask 7 sets all three bits, which gives damping ratio 1, stiffness 1500 and
        // threshold 0.01; the two zero arguments are ignored.
        this(0.0f, 0.0f, 7);
    }

    public FloatSpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        SpringSimulation springSimulation = new SpringSimulation();
        // A ratio of exactly zero passes this check and makes getDurationNanos return its fixed
        // maximum.
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        springSimulation.dampingRatio = dampingRatio;
        springSimulation.initialized = false;
        double frequency = springSimulation.naturalFrequency;
        // The stiffness currently set is checked before the new one is applied
        if ((float) (frequency * frequency) <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // Only the square root is kept; for example, stiffness 1500 becomes about 38.73, and
        // getDurationNanos squares it back. Clearing initialized makes the simulation recompute
        // its decay rates on the next step.
        springSimulation.naturalFrequency = Math.sqrt(stiffness);
        springSimulation.initialized = false;
        this.spring = springSimulation;
    }

    // Bits 1, 2 and 4 select the default damping ratio, stiffness and visibility threshold
    public FloatSpringSpec(float dampingRatio, float stiffness, int defaults) {
        // When bit 4 is unset the threshold is 0 rather than a caller value. For example, mask 4
        // with (0.5, 200) gives damping 0.5, stiffness 200 and threshold 0.01.
        this((defaults & 1) != 0 ? 1.0f : dampingRatio, (defaults & 2) != 0 ? 1500.0f : stiffness, (defaults & 4) != 0 ? 0.01f : 0.0f);
    }

    @Override // animation.core.BaseSpec
    public final VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        // Wraps this spec as a whole.
        return new VectorizedFloatSpec<>(this);
    }

    @Override // animation.core.FloatAnimationSpec
    public final float getVelocityFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
        // Integer division drops sub-millisecond time, so 16,666,666 ns steps the spring as 16 ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulation springSimulation = this.spring;
        springSimulation.finalPosition = targetValue;
        // The low 32 bits of the packed result hold the velocity's float bits, and masking before
        // the int cast keeps just that half.
        return Float.intBitsToFloat((int) (springSimulation.updateValues(playTimeMillis, initialValue, initialVelocity) & 0xffffffffL));
    }

    @Override // animation.core.FloatAnimationSpec
    public final float getEndValue(float initialValue, float targetValue, float initialVelocity) {
        return 0.0f;
    }

    // Estimates how long the spring needs until its displacement stays within the visibility threshold
    @Override // animation.core.FloatAnimationSpec
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // Because only the natural frequency is stored, squaring it recovers the stiffness given
        // to the constructor, up to rounding.
        SpringSimulation springSimulation = this.spring;
        double frequency = springSimulation.naturalFrequency;
        float stiffness = (float) (frequency * frequency);
        float ratio = springSimulation.dampingRatio;
        float threshold = this.visibilityThreshold;
        // Dividing by the threshold rescales the problem so that settling means the absolute
        // displacement drops below 1, which is why delta starts at 1.
        float displacement = (initialValue - targetValue) / threshold;
        float velocity = initialVelocity / threshold;
        long durationMillis;
        if (ratio == 0.0f) {
            // With no damping the spring never settles, so the duration is pinned to 9223372036854
            // ms. Multiplied by 1000000 at the end, this stays just under Long.MAX_VALUE
            // nanoseconds instead of overflowing.
            durationMillis = 9223372036854L;
        } else {
            double stiffnessValue = stiffness;
            double damping = ratio;
            double startVelocity = velocity;
            double startDisplacement = displacement;
            // These are the coefficients of the characteristic equation r² + c·r + k = 0 with c =
            // 2·ζ·√k. For example, ζ = 1 and k = 1500 give c ≈ 77.46 and a zero discriminant.
            double dampingCoefficient = Math.sqrt(stiffnessValue) * (damping * 2.0);
            double discriminant = dampingCoefficient * dampingCoefficient - stiffnessValue * 4.0;
            double negativeCoefficient = -dampingCoefficient;
            // Taking complexSqrt as the square root of the discriminant, adding -c and halving
            // gives the root (-c + √disc)/2. In the ζ = 1, k = 1500 case, both roots are about
            // -38.73.
            ComplexValue firstRoot = SharedUtils.complexSqrt(discriminant);
            firstRoot.real = (firstRoot.real + negativeCoefficient) * 0.5;
            firstRoot.imaginary *= 0.5;
            ComplexValue secondRoot = SharedUtils.complexSqrt(discriminant);
            double secondReal = secondRoot.real;
            double delta = 1.0;
            // Negating the second square root before halving gives the other root, (-c - √disc)/2.
            double sign = -1;
            double secondImaginary = secondRoot.imaginary * sign;
            secondRoot.real = (secondReal * sign + negativeCoefficient) * 0.5;
            secondRoot.imaginary = secondImaginary * 0.5;
            // A spring already at rest on its target needs no time.
            if (startDisplacement == 0.0 && startVelocity == 0.0) {
                durationMillis = 0L;
            } else {
                // Mirroring a negative start keeps the analysis on the positive side: the velocity
                // flips sign, and only the absolute displacement is used below.
                if (startDisplacement < 0.0) {
                    startVelocity = -startVelocity;
                }
                double absDisplacement = Math.abs(startDisplacement);
                double change = Double.MAX_VALUE;
                double time;
                // Overdamped case: displacement is A·e^(rA·t) + B·e^(rB·t), with two real roots.
                if (damping > 1.0) {
                    double rootA = firstRoot.real;
                    double rootB = secondRoot.real;
                    double rootGap = rootA - rootB;
                    // Chosen so that A + B equals the start displacement and A·rA + B·rB equals
                    // the start velocity.
                    double coeffB = (rootA * absDisplacement - startVelocity) / rootGap;
                    double coeffA = absDisplacement - coeffB;
                    // First guess: the time at which each exponential term alone falls to the
                    // threshold, keeping the later of the finite results.
                    time = Math.log(Math.abs(delta / coeffA)) / rootA;
                    double timeB = Math.log(Math.abs(delta / coeffB)) / rootB;
                    if (Double.isInfinite(time) || Double.isNaN(time)) {
                        time = timeB;
                    } else if (!Double.isInfinite(timeB) && !Double.isNaN(timeB)) {
                        time = Math.max(time, timeB);
                    }
                    double slopeA = coeffA * rootA;
                    // Time at which the derivative A·rA·e^(rA·t) + B·rB·e^(rB·t) is zero, where
                    // the curve turns. NaN or a non-positive value means no turn lies ahead.
                    double peakTime = Math.log(slopeA / (-coeffB * rootB)) / (rootB - rootA);
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0) {
                            double peakPartA = Math.exp(rootA * peakTime) * coeffA;
                            // If the turning point stays above -1, the curve is finally solved for
                            // +1 by negating delta, starting from 0 when B > 0 and A < 0.
                            if (-(Math.exp(peakTime * rootB) * coeffB + peakPartA) < delta) {
                                if (coeffB > 0.0 && coeffA < 0.0) {
                                    time = 0.0;
                                }
                                delta = -delta;
                            } else {
                                // Otherwise the curve overshoots past -1, so Newton's method
                                // starts from the inflection point, where A·rA²·e^(rA·t) +
                                // B·rB²·e^(rB·t) is zero, and solves for -1.
                                time = Math.log(-(coeffB * rootB * rootB) / (slopeA * rootA)) / rootGap;
                            }
                        } else {
                            time = Math.log(-(coeffB * rootB * rootB) / (slopeA * rootA)) / rootGap;
                        }
                    } else {
                        delta = -delta;
                    }
                    double slopePartA = Math.exp(rootA * time) * slopeA;
                    double slopeB = coeffB * rootB;
                    // Newton's method is skipped when the slope at the guess is below 0.0001 in
                    // magnitude, since dividing by it would throw the estimate far off.
                    if (!(Math.abs(Math.exp(rootB * time) * slopeB + slopePartA) < 0.0001)) {
                        int iteration = 0;
                        // Each pass refines the root of displacement + delta = 0. It stops once a
                        // step moves less than 0.001 s or after 100 passes.
                        while (change > 0.001 && iteration < 100) {
                            iteration++;
                            double exponentA = rootA * time;
                            double partA = Math.exp(exponentA) * coeffA;
                            double exponentB = rootB * time;
                            double value = Math.exp(exponentB) * coeffB + partA + delta;
                            double derivativeA = Math.exp(exponentA) * slopeA;
                            double next = time - value / (Math.exp(exponentB) * slopeB + derivativeA);
                            change = Math.abs(time - next);
                            time = next;
                        }
                    }
                } else if (damping < 1.0) {
                    // Underdamped case: the displacement oscillates inside an envelope
                    // e^(re·t)·√(C² + x0²), where re is the roots' real part and C is the sine
                    // coefficient.
                    double rootReal = firstRoot.real;
                    double sinCoeff = (startVelocity - rootReal * absDisplacement) / firstRoot.imaginary;
                    // Solving envelope = 1 gives the time directly. For example, ζ = 0.5, k = 100,
                    // a start displacement of 100 threshold units and zero velocity give re = -5,
                    // amplitude ≈ 115.47 and time ≈ 0.9498 s, which truncates to 949 ms.
                    time = Math.log(delta / Math.sqrt(sinCoeff * sinCoeff + absDisplacement * absDisplacement)) / rootReal;
                } else {
                    // Critically damped case: displacement is (x0 + C·t)·e^(r·t), with the
                    // repeated root r and C = v0 - r·x0.
                    double root = firstRoot.real;
                    double rootDisplacement = root * absDisplacement;
                    double coeff = startVelocity - rootDisplacement;
                    // First guess: the time at which the x0·e^(r·t) term alone reaches the
                    // threshold.
                    time = Math.log(Math.abs(delta / absDisplacement)) / root;
                    double log;
                    // Six fixed-point passes of u = ln|1/C| - ln|u/r| approximate u = r·t, where
                    // the C·t·e^(r·t) term alone equals 1; timeB is that u divided by r.
                    double logStart = log = Math.log(Math.abs(delta / coeff));
                    for (int i = 0; i < 6; i++) {
                        log = logStart - Math.log(Math.abs(log / root));
                    }
                    double timeB = log / root;
                    if (Double.isInfinite(time) || Double.isNaN(time)) {
                        time = timeB;
                    } else if (!Double.isInfinite(timeB) && !Double.isNaN(timeB)) {
                        time = Math.max(time, timeB);
                    }
                    // Turning point where the derivative e^(r·t)·(C + r·(x0 + C·t)) is zero,
                    // followed by the displacement at that point.
                    double peakTime = -(rootDisplacement + coeff) / (root * coeff);
                    double peakExponent = root * peakTime;
                    double peakPart = Math.exp(peakExponent) * absDisplacement;
                    double peakValue = Math.exp(peakExponent) * (coeff * peakTime) + peakPart;
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (!(peakTime > 0.0) || !(-peakValue < delta)) {
                            // Overshoot past -1: Newton's method starts from the inflection point
                            // t = -2/r - x0/C, where the second derivative vanishes, and solves
                            // for -1.
                            time = -(2.0 / root) - absDisplacement / coeff;
                        } else {
                            if (coeff < 0.0 && absDisplacement > 0.0) {
                                time = 0.0;
                            }
                            delta = -delta;
                        }
                    } else {
                        delta = -delta;
                    }
                    // Newton steps on (x0 + C·t)·e^(r·t) + delta using its derivative e^(r·t)·((1
                    // + r·t)·C + r·x0), with the same 0.001 s and 100-pass limits.
                    int iteration = 0;
                    while (change > 0.001 && iteration < 100) {
                        iteration++;
                        double exponent = root * time;
                        double next = time
                                - (Math.exp(exponent) * (coeff * time + absDisplacement) + delta) / (Math.exp(exponent) * ((1 + exponent) * coeff + rootDisplacement));
                        change = Math.abs(time - next);
                        time = next;
                    }
                }
                // Seconds are truncated to whole milliseconds here.
                durationMillis = (long) (time * 1000.0);
            }
        }
        // Scaling to nanoseconds makes every result a multiple of 1000000 ns.
        return durationMillis * 1000000L;
    }

    @Override // animation.core.FloatAnimationSpec
    public final float getValueFromNanos(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
        // Uses the same millisecond truncation as the velocity method.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulation springSimulation = this.spring;
        springSimulation.finalPosition = targetValue;
        // The arithmetic shift moves the position's float bits down from the high half before the
        // int cast.
        return Float.intBitsToFloat((int) (springSimulation.updateValues(playTimeMillis, initialValue, initialVelocity) >> 32));
    }
}
