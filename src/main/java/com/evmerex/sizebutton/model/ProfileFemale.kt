/*
 * Profile variant whose type string is female, set at construction.
 */
package com.evmerex.sizebutton.model

class ProfileFemale: Profile() {
    var type: String = "female"
}
