/*
 * Exception type that carries only a message and no cause.
 */
package com.evmerex.sizebutton.utils

class EvmeRexException(message: String): Exception(message)
