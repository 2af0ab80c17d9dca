package com.evmerex.sizebutton.ui.fragments

// the fragment initialization parameters
private const val ARG_PRODUCT       = "ARG_PRODUCT"
/**
 * These keys are private to this file, so they do not clash with the same-named keys in
 * ShoesSizeSelectFragment.
 */
private const val ARG_USER          = "ARG_USER"
private const val ARG_DATA          = "ARG_DATA"
private const val ARG_SELECTED_SEX  = "ARG_SELECTED_SEX"
