/*
 * Fetches a signed signature list, checks it and parses it. fetchAndVerify calls the injected
 * httpClient, splits the response into payload and signature, verifies the signature with Ed25519
 * against the X.509-encoded public key, and only then parses the payload's JSON into a
 * SignatureList. A failed fetch, a bad frame or a failed verification each return null.
 */
package com.cyvabex.rasp.remoteconfig

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import org.json.JSONObject

internal class RemoteSignatureConfig(
    private val httpClient: (url: String) -> ByteArray,
    private val publicKey: ByteArray,
) {

    fun fetchAndVerify(url: String): SignatureList? {
        val raw = try {
            httpClient(url)
        } catch (e: Exception) {
            return null
        }

        // For example, a header of 0x0000000A followed by 74 bytes gives a 10-byte payload and a
        // 64-byte signature.
        val (payload, signature) = splitPayloadAndSignature(raw) ?: return null
        if (!verifySignature(payload, signature)) return null

        return parse(payload)
    }

    /** Splits a 4-byte big-endian payload length header, the payload and the trailing signature. */
    private fun splitPayloadAndSignature(raw: ByteArray): Pair<ByteArray, ByteArray>? {
        if (raw.size < HEADER_LENGTH_BYTES) return null
        val payloadLen = ((raw[0].toInt() and 0xFF) shl 24) or
            ((raw[1].toInt() and 0xFF) shl 16) or
            ((raw[2].toInt() and 0xFF) shl 8) or
            (raw[3].toInt() and 0xFF)
        // A header with its top bit set reads as negative, for example 0x80000000 gives
        // Int.MIN_VALUE, and is rejected. Comparing the remaining size avoids overflow when adding
        // the header length to payloadLen.
        if (payloadLen < 0 || raw.size - HEADER_LENGTH_BYTES < payloadLen) return null
        val payload = raw.copyOfRange(HEADER_LENGTH_BYTES, HEADER_LENGTH_BYTES + payloadLen)
        // Everything after the payload counts as the signature, which may be empty. An empty
        // signature then fails verification.
        val signature = raw.copyOfRange(HEADER_LENGTH_BYTES + payloadLen, raw.size)
        return Pair(payload, signature)
    }

    private fun verifySignature(data: ByteArray, signature: ByteArray): Boolean {
        return try {
            // Any exception counts as a failed check: a missing Ed25519 provider, a badly encoded
            // key or a malformed signature.
            val sig = Signature.getInstance("Ed25519")
            val keySpec = X509EncodedKeySpec(publicKey)
            val keyFactory = KeyFactory.getInstance("Ed25519")
            val pubKey = keyFactory.generatePublic(keySpec)
            sig.initVerify(pubKey)
            sig.update(data)
            sig.verify(signature)
        } catch (e: Exception) {
            false
        }
    }

    private fun parse(payload: ByteArray): SignatureList {
        val json = JSONObject(String(payload, Charsets.UTF_8))
        return SignatureList(
            rootHidingPackages = json.optJsonStringArray("root_hiding_packages"),
            hookingLibMarkers = json.optJsonStringArray("hooking_lib_markers"),
        )
    }

    private fun JSONObject.optJsonStringArray(key: String): List<String> {
        // A missing key, or a key whose value is not an array, gives an empty list.
        val arr = optJSONArray(key) ?: return emptyList()
        return (0 until arr.length()).map { arr.getString(it) }
    }

    private companion object {
        const val HEADER_LENGTH_BYTES = 4
    }
}
