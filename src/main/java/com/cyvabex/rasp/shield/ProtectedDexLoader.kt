package com.cyvabex.rasp.shield

import android.content.Context
import dalvik.system.InMemoryDexClassLoader
import java.nio.ByteBuffer

object ProtectedDexLoader {

    fun load(
        context: Context,
        assetName: String = "protected.dex.enc",
        shieldKey: ByteArray,
        parent: ClassLoader = context.classLoader,
    ): ClassLoader {
        val encryptedBytes = context.assets.open(assetName).use { input ->
            input.readBytes()
        }
        val plainDex = DexProtector.decrypt(encryptedBytes, shieldKey)
        // The whole decrypted dex stays in memory, and class lookups ask the parent loader first.
        // InMemoryDexClassLoader needs API 26.
        return InMemoryDexClassLoader(ByteBuffer.wrap(plainDex), parent)
    }
}
