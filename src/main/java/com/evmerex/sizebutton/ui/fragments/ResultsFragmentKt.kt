package com.evmerex.sizebutton.ui.fragments

/**
 * Argument Bundle keys written by newInstance and read back in onCreate.
 */
internal const val ARG_DATA = "ARG_DATA"
internal const val ARG_POPUP_DATA = "ARG_POPUP_DATA"
internal const val ARG_PRODUCT = "ARG_PRODUCT"
