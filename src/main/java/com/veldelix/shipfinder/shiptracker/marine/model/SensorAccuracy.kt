package com.veldelix.shipfinder.shiptracker.marine.model

/**
 * The rotation-vector sensor's reported accuracy, from no contact to high.
 */
enum class SensorAccuracy {
    NO_CONTACT,
    UNRELIABLE,
    LOW,
    MEDIUM,
    HIGH
}
