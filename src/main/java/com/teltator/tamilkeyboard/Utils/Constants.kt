/*
 * Holds the editor's starting text as a compile-time constant.
 */
package com.teltator.tamilkeyboard.Utils

object Constants {
    // The editor starts empty.
    const val defaultText = ""
}
