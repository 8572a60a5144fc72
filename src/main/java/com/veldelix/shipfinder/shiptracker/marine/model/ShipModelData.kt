/*
 * Pairs a ship name with a URL string, both required and mutable, in a Serializable value.
 */
package com.veldelix.shipfinder.shiptracker.marine.model

import java.io.Serializable

class ShipModelData(
    var name: String, var url: String
) : Serializable
