/*
 * Argument keys are private, so they are visible only within this file.
 */
package com.evmerex.sizebutton.ui.fragments

private const val ARG_DATA = "ARG_DATA"
private const val ARG_PRODUCT = "ARG_PRODUCT"
private const val ARG_USER = "ARG_USER"
