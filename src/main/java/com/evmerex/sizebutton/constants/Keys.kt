/*
 * Intent extra keys; FormActivity reads all three in getIntentExtras.
 */
package com.evmerex.sizebutton.constants

const val PRODUCT_DATA_KEY = "PRODUCT_DATA_KEY"
const val USER_RES_ID_KEY = "USER_RES_ID_KEY"
const val LOGO_RES_ID_KEY = "LOGO_RES_ID_KEY"
