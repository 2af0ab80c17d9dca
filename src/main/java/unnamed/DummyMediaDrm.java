/*
 * Implements MediaDrmBridge with no DRM behind it. release, setOnEventListener and closeSession do
 * nothing, so teardown always succeeds. openSession fails with MediaDrmException, getCryptoType
 * returns 1, and every other operation throws IllegalStateException, so no key, provisioning or
 * crypto work can be reached.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements MediaDrmBridge {
    @Override
    public final void release() {
    }

    @Override
    public final Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final DrmProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public final DrmCryptoConfig createCryptoConfig(byte[] initData) {
        throw new IllegalStateException();
    }

    @Override
    public final byte[] openSession() throws MediaDrmException {
        // This is the only method here that throws the checked exception the interface declares,
        // so a caller's normal handling of a failed session open applies.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public final void setOnEventListener(DrmEventListener listener) {
    }

    @Override
    public final boolean requiresSecureDecoder(byte[] data, String mimeType) {
        throw new IllegalStateException();
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    /**
     * Closing is a no-op rather than an error, because no session can ever have been opened.
     */
    @Override
    public final void closeSession(byte[] sessionId) {
    }

    @Override
    public final byte[] provideKeyResponse(byte[] scope, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public final void provideProvisionResponse(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final DrmKeyRequest getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public final int getCryptoType() {
        return 1;
    }

}
