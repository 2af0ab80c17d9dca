/*
 * Tests RemoteSignatureConfig.fetchAndVerify with a fetcher lambda that returns canned bytes and a
 * freshly generated Ed25519 key pair. A framed list is parsed into SignatureList only when its
 * signature verifies under the configured public key. Tampered, foreign-signed, truncated,
 * unreadable or over-long input all give null.
 */
package com.cyvabex.rasp

import com.cyvabex.rasp.remoteconfig.RemoteSignatureConfig
import com.cyvabex.rasp.remoteconfig.SignatureList
import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SignatureListTest {

    private val keys = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
    private val payload =
        """{"root_hiding_packages":["com.example.hide"],"hooking_lib_markers":["agent-x"]}""".toByteArray()

    /** 4-byte big-endian payload length, the payload, then the Ed25519 signature over it. */
    private fun signedList(body: ByteArray, signer: KeyPair = keys): ByteArray {
        val sig = Signature.getInstance("Ed25519").apply { initSign(signer.private); update(body) }.sign()
        return ByteBuffer.allocate(4 + body.size + sig.size).putInt(body.size).put(body).put(sig).array()
    }

    private fun fetch(raw: ByteArray): SignatureList? =
        RemoteSignatureConfig({ raw }, keys.public.encoded).fetchAndVerify("http://127.0.0.1/list")

    @Test
    fun onlyAListSignedByTheKeyIsAccepted() {
        assertEquals(SignatureList(listOf("com.example.hide"), listOf("agent-x")), fetch(signedList(payload)))

        // Byte 10 lies inside the JSON, just past the four-byte header, so the signature no longer
        // matches.
        val tampered = signedList(payload).also { it[10] = 'X'.code.toByte() }
        assertNull(fetch(tampered))
        assertNull(fetch(signedList(payload, KeyPairGenerator.getInstance("Ed25519").generateKeyPair())))
        // Three bytes cannot even hold the four-byte length header.
        assertNull(fetch(signedList(payload).copyOf(3)))
        // A fetcher that throws IOException also ends in null, not in an exception.
        assertNull(RemoteSignatureConfig({ throw java.io.IOException() }, keys.public.encoded).fetchAndVerify("u"))
    }

    @Test
    fun aTruncatedListWithAHugeLengthHeaderIsRefused() {
        // The header claims 2147483645 payload bytes but only 12 follow, and the result must be
        // null rather than a thrown exception.
        assertNull(fetch(ByteBuffer.allocate(16).putInt(Int.MAX_VALUE - 2).array()))
    }
}
