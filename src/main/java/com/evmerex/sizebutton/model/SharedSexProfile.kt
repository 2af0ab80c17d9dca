/*
 * Process-wide store holding one profile per variant plus the selected sex; getProfile chooses a
 * profile per category and clearValues resets all of them.
 */
package com.evmerex.sizebutton.model

object SharedSexProfile {
   var selectedSex: String? = null
    var profileMale: ProfileMale = ProfileMale()
    var profileFemale: ProfileFemale= ProfileFemale()
    var profileBoy: ProfileBoy = ProfileBoy()
    var profileStandar: ProfileStandar = ProfileStandar()

    fun clearValues(){
        selectedSex = null
        profileBoy = ProfileBoy()
        profileMale = ProfileMale()
        profileFemale = ProfileFemale()
        profileStandar = ProfileStandar()
    }


    fun getProfile(sex: String?): Profile{
        // Example: unisex with selectedSex null returns profileFemale; human returns profileBoy;
        // any other or null sex returns profileStandar.
        return when(sex){
            "unisex" -> if (selectedSex == "male") profileMale else profileFemale
            "human" -> if (selectedSex == "male") profileMale else profileBoy
            else -> profileStandar
        }
    }
}
