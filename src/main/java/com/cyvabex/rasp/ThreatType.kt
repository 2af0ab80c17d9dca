package com.cyvabex.rasp

/**
 * Constant order sets each ordinal. Reordering changes ordinal values.
 */
enum class ThreatType {
    ROOT_JAILBREAK,
    HOOKING_FRAMEWORK,
    DEBUGGER,
    EMULATOR,
    APP_INTEGRITY,
    UNOFFICIAL_INSTALL,
    DEVELOPER_MODE,
    ADB_ENABLED,
    SCREEN_CAPTURE,
    NO_PASSCODE,
    INSECURE_HARDWARE_KEYSTORE,
    MULTI_INSTANCE,
    TIMING_ANOMALY,
    /** El canal entre la app y este SDK fue manipulado. */
    CHANNEL_TAMPERED
}
