/*
 * Abstraction over the device's media codec list, giving index-based access to MediaCodecInfo
 * entries along with availability and capability checks.
 */
package unnamed;

import android.media.MediaCodecInfo;

interface CodecListProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isAvailable();

    boolean isFormatSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean supportsMimeType(String str, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
