package com.norsalix.colorfull.util

/**
 * One pixel of the picture: num is its palette number, color its true colour and convertColor
 * the grey it shows until it is filled.
 */
class Numbean {
    var id = 0
    var num = ""
    var color = 0
    var convertColor = 0
}
