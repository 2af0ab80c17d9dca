/*
 * Profile variant whose type string is STD, set at construction.
 */
package com.evmerex.sizebutton.model

class ProfileStandar: Profile() {
    var type: String = "STD"
}
