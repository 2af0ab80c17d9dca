package com.cyvabex.rasp.remoteconfig

import java.util.concurrent.atomic.AtomicReference

/**
 * Provides the current signature list to detectors. Call [update] after a successful
 * fetch-and-verify.
 */
class SignatureListProvider private constructor(initial: SignatureList) {

    /**
     * Readers on any thread see the most recently set snapshot as a whole.
     */
    private val current = AtomicReference(initial)

    /** Returns the current snapshot. Never null. */
    fun current(): SignatureList = current.get()

    /** Updates the current snapshot. Call after a successful remote fetch-and-verify. */
    fun update(list: SignatureList) {
        current.set(list)
    }

    /**
     * Each factory call creates an independent provider. Calling update on one does not affect
     * another.
     */
    companion object {
        /** Default lists. */
        private val DEFAULT = SignatureList(
            rootHidingPackages = listOf("me.weishu.exp", "org.lsposed.manager"),
            hookingLibMarkers = listOf("frida-agent", "substrate"),
        )

        /** Provider that always returns defaults. Use for static-only configuration. */
        fun staticOnly(): SignatureListProvider = SignatureListProvider(DEFAULT)

        /** Provider with initial list (e.g. from first fetch). */
        fun withInitial(list: SignatureList): SignatureListProvider = SignatureListProvider(list)
    }
}
