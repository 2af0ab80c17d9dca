/*
 * Profile variant whose type string is boy, set at construction.
 */
package com.evmerex.sizebutton.model

class ProfileBoy: Profile() {
    var type: String = "boy"
}
