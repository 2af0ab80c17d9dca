package com.cyvabex.rasp.remoteconfig

/**
 * Immutable snapshot of the signature list.
 *
 * @property rootHidingPackages Package names of root-hiding tools.
 * @property hookingLibMarkers Library name fragments for Frida/hooking detection.
 */
data class SignatureList(
    val rootHidingPackages: List<String>,
    val hookingLibMarkers: List<String>,
)
