package com.veldelix.shipfinder.shiptracker.marine.model

/**
 * The screen's rotation from its natural orientation, as Surface.ROTATION_* reports it.
 */
enum class DisplayRotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
