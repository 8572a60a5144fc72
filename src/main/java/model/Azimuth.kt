package model

/**
 * A compass heading in degrees, kept within [0, 360): -90 becomes 270 and 370 becomes 10.
 */
class Azimuth(rawDegrees: Float) {
    @JvmField
    val degrees: Float = ((rawDegrees % 360f) + 360f) % 360f

    override fun equals(other: Any?): Boolean = other is Azimuth && other.degrees == degrees

    override fun hashCode(): Int = degrees.hashCode()

    override fun toString(): String = "Azimuth($degrees)"
}
