/*
 * Private string constants whose values equal their own names, usable as Bundle argument keys.
 */
@file:JvmName("ShoesImageSelectorFragmentKt")

package com.evmerex.sizebutton.ui.fragments

private const val ARG_DATA = "ARG_DATA"
private const val ARG_PRODUCT = "ARG_PRODUCT"
private const val ARG_REQUEST = "ARG_REQUEST"
private const val ARG_USER = "ARG_USER"
