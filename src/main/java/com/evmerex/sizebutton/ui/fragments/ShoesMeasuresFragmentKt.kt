/*
 * Private string constants whose values equal their names, usable as keys.
 */
@file:JvmName("ShoesMeasuresFragmentKt")

package com.evmerex.sizebutton.ui.fragments

private const val ARG_DATA = "ARG_DATA"
private const val ARG_PRODUCT = "ARG_PRODUCT"
private const val ARG_USER = "ARG_USER"
