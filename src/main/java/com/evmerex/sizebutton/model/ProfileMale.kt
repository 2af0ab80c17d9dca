/*
 * Profile variant whose type string is male, set at construction.
 */
package com.evmerex.sizebutton.model

class ProfileMale: Profile() {
    var type: String = "male"
}
