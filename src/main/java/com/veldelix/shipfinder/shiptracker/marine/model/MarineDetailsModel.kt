/*
 * Holds one port's name, coordinates, description and two link strings; each field is nullable and
 * defaults to empty or zero.
 */
package com.veldelix.shipfinder.shiptracker.marine.model

import java.io.Serializable

data class MarineDetailsModel(
    var port_name: String? = "",
    var port_latitude: Double? = 0.0,
    var port_longitude: Double? = 0.0,
    var port_about: String? = "",
    var port_wiki_link: String? = "",
    var port_youtube_link: String? = "",
) : Serializable
