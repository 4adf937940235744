/*
 * Steps a damped spring in closed form: given the elapsed time, a start position and a start
 * velocity, it returns the new position and velocity measured against finalPosition. The decay
 * rates or the damped frequency are computed on the first step and cached until the initialized
 * flag is cleared, so any code that changes dampingRatio or naturalFrequency must clear that flag.
 * The damping ratio selects the overdamped, critically damped or underdamped formula.
 */
package animation.core;

public final class SpringSimulation {

    /**
     * Target the spring settles on. Positions are handled as displacement from it and shifted back
     * before packing.
     */
    public float finalPosition = 1.0f;

    /**
     * The square root of stiffness, in radians per second because time is converted to seconds.
     */
    public double naturalFrequency = Math.sqrt(50.0d);

    public float dampingRatio = 1.0f;

    /**
     * Real roots -ζω ± ω√(ζ² - 1), set only when the ratio exceeds 1.
     */
    public double decayRatePlus;

    public double decayRateMinus;

    /**
     * ω√(1 - ζ²), set only for ratios from 0 up to, but not including, 1.
     */
    public double dampedFrequency;

    public boolean initialized;

    // Returns the new position as raw float bits in the upper 32 bits and the new velocity in the lower 32 bits
    public final long updateValues(long timeMillis, float position, float velocity) {
        if (!this.initialized) {
            // Float.MAX_VALUE serves as the marker for an unset target.
            if (this.finalPosition == Float.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            float ratio = this.dampingRatio;
            double ratioValue = ratio;
            double ratioSquared = ratioValue * ratioValue;
            if (ratio > 1.0f) {
                double frequency = this.naturalFrequency;
                double ratioSquaredMinusOne = ratioSquared - 1;
                this.decayRatePlus = Math.sqrt(ratioSquaredMinusOne) * frequency + -ratio * frequency;
                double negativeRatio = -this.dampingRatio;
                double currentFrequency = this.naturalFrequency;
                this.decayRateMinus = negativeRatio * currentFrequency - Math.sqrt(ratioSquaredMinusOne) * currentFrequency;
            } else if (ratio >= 0.0f && ratio < 1.0f) {
                double frequency = this.naturalFrequency;
                this.dampedFrequency = Math.sqrt(1 - ratioSquared) * frequency;
            }
            this.initialized = true;
        }
        float displacement = position - this.finalPosition;
        // Converts milliseconds to seconds; for example, 100 ms becomes 0.1.
        double time = timeMillis / 1000.0d;
        float ratio = this.dampingRatio;
        double newPosition;
        double newVelocity;
        if (ratio > 1.0f) {
            double startDisplacement = displacement;
            double minus = this.decayRateMinus;
            double startVelocity = velocity;
            double plus = this.decayRatePlus;
            // Coefficients chosen so that the two exponentials sum to the start displacement and
            // their slopes sum to the start velocity.
            double coeffA = startDisplacement - (minus * startDisplacement - startVelocity) / (minus - plus);
            double coeffB = (startDisplacement * minus - startVelocity) / (minus - plus);
            double partA = Math.exp(minus * time) * coeffA;
            newPosition = Math.exp(this.decayRatePlus * time) * coeffB + partA;
            double currentMinus = this.decayRateMinus;
            double velocityA = Math.exp(currentMinus * time) * (coeffA * currentMinus);
            double currentPlus = this.decayRatePlus;
            newVelocity = Math.exp(currentPlus * time) * (coeffB * currentPlus) + velocityA;
        } else if (ratio == 1.0f) {
            double frequency = this.naturalFrequency;
            double startDisplacement = displacement;
            // Example with the defaults (ω ≈ 7.071, target 1), position 0, velocity 0 and 100 ms:
            // displacement -1, coeffB ≈ -7.071, sum ≈ -1.707, position ≈ -0.842 + 1 = 0.158 and
            // velocity ≈ 2.466.
            double coeffB = frequency * startDisplacement + velocity;
            double sum = coeffB * time + startDisplacement;
            newPosition = Math.exp(-frequency * time) * sum;
            double decayedSum = Math.exp(-this.naturalFrequency * time) * sum;
            double currentFrequency = this.naturalFrequency;
            newVelocity = Math.exp(-currentFrequency * time) * coeffB + decayedSum * -currentFrequency;
        } else {
            double inverseFrequency = 1 / this.dampedFrequency;
            double frequency = this.naturalFrequency;
            double startDisplacement = displacement;
            // The sine coefficient (ζ·ω·x0 + v0)/ωd makes the motion match the start velocity at t
            // = 0.
            double sinCoeff = (ratio * frequency * startDisplacement + velocity) * inverseFrequency;
            double decay = Math.exp(-ratio * frequency * time);
            double cosPart = Math.cos(this.dampedFrequency * time) * startDisplacement;
            newPosition = decay * (Math.sin(this.dampedFrequency * time) * sinCoeff + cosPart);
            double currentFrequency = this.naturalFrequency;
            float currentRatio = this.dampingRatio;
            double currentDecay = Math.exp(-currentRatio * currentFrequency * time);
            double omega = this.dampedFrequency;
            double sinPart = Math.sin(omega * time) * (-omega * startDisplacement);
            double currentOmega = this.dampedFrequency;
            // Derivative of the decaying oscillation: the oscillation's rate times the decay, plus
            // -ζ·ω times the position.
            newVelocity = (Math.cos(currentOmega * time) * (sinCoeff * currentOmega) + sinPart) * currentDecay + -currentFrequency * newPosition * currentRatio;
        }
        // The target is added back so the packed position is absolute.
        long positionBits = Float.floatToRawIntBits((float) (newPosition + this.finalPosition));
        // Masking the velocity bits to 32 bits stops sign extension from a negative float
        // overwriting the position half.
        return Float.floatToRawIntBits((float) newVelocity) & 0xffffffffL | positionBits << 32;
    }
}
