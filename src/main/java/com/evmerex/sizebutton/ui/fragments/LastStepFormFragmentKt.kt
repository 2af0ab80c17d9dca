@file:JvmName("LastStepFormFragmentKt")

package com.evmerex.sizebutton.ui.fragments

/**
 * Bundle keys shared by newInstance and onCreate. SizeData and SizeRequest travel as Gson JSON
 * strings.
 */
internal const val ARG_PRODUCT = "ARG_PRODUCT"
internal const val ARG_DATA = "ARG_DATA"
internal const val ARG_REQUEST = "ARG_REQUEST"
internal const val ARG_IS_FROM_ADVANCED = "ARG_IS_FROM_ADVANCED"
internal const val ARG_SELECTED_SEX = "ARG_SELECTED_SEX"
/**
 * Sexes that can get the chest and waist selectors.
 */
internal val SEX_WITH_SELECTOR = arrayOf("male", "female", "unisex")
