/*
 * Multipurpose class implementing many callback and factory interfaces at once. An int kind, fixed
 * at construction, chooses behavior only in toString and readFlag; every other interface method
 * does one fixed thing, and several do nothing. Static helpers build member descriptor and name
 * strings, log through Logger2 once SdkState.instance exists, pack 6-bit character values into
 * bytes for decodeBlock, and bind to an external service to send event bundles.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyAgreement;

public final class ValueKind implements Converter3, BlockDecoder, DigestFactory, ObjectSupplier, TrackListener, ResultCallback3, ErrorCallback, FailureCallback, SuccessCallback, ApiCallback, ObjectProvider {

    /**
     * Selects the branch taken in toString and readFlag; it never changes after construction.
     */
    public final int kind;

    public ValueKind(int i) {
        this.kind = i;
    }

    /**
     * The builder argument is ignored, and every instance made this way has kind 15.
     */
    public ValueKind(TemplateBuilder templateBuilder) {
        this.kind = 15;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 21 has a name of its own; any other kind prints Object's default text.
            case 21:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }

    public static final ValueKind ZERO = new ValueKind(0);
    public static final ValueKind ONE = new ValueKind(1);
    public static final ValueKind THREE = new ValueKind(3);
    public static final ValueKind FIVE = new ValueKind(5);
    public static final ValueKind SIX = new ValueKind(6);
    public static final ValueKind SEVEN = new ValueKind(7);
    public static final ValueKind EIGHT = new ValueKind(8);
    public static final ValueKind NINE = new ValueKind(9);
    public static final ValueKind TEN = new ValueKind(10);
    public static Boolean available;

    /**
     * Builds JVM constructor descriptors: the input "I" gives "<init>(I)V", and each input keeps
     * its position in the returned array.
     */
    public static String[] constructorDescriptors(String... parameterLists) {
        ArrayList descriptors = new ArrayList(parameterLists.length);
        for (String parameters : parameterLists) {
            descriptors.add("<init>(" + parameters + ")V");
        }
        return (String[]) descriptors.toArray(new String[0]);
    }

    public static void logDebug(KeyedData keyedData) {
        // Nothing is logged before SdkState.instance is set. The app id then comes from the
        // context holder, which must hold an SdkContext for the cast to succeed.
        if (SdkState.instance != null) {
            Logger2.log(((SdkContext) AppContextHolder.get()).getAppId(), LogLevel.DEBUG, keyedData);
        }
    }

    // Packs up to four 6-bit values into up to three bytes.
    public static String decodeGroup(StringBuilder sb) {
        // An empty builder hits Assertions.fail, and null is returned if that call comes back.
        int length = sb.length();
        if (length == 0) {
            Assertions.fail("StringBuilder must not be empty");
            return null;
        }
        char first = sb.charAt(0);
        char second = length >= 2 ? sb.charAt(1) : (char) 0;
        char third = length >= 3 ? sb.charAt(2) : (char) 0;
        char fourth = length >= 4 ? sb.charAt(3) : (char) 0;
        // Each character must be below 64 so it fills only its own 6 bits. For 1, 2, 3, 4 the
        // value is 270532, which splits into the bytes 4, 32 and 196. A missing character counts
        // as 0, and one byte is emitted per character, capped at three.
        int value = (first << 18) + (second << 12) + (third << 6) + fourth;
        char c = (char) ((value >> 16) & 255);
        char c2 = (char) ((value >> 8) & 255);
        char c3 = (char) (value & 255);
        StringBuilder result = new StringBuilder(3);
        result.append(c);
        if (length >= 2) {
            result.append(c2);
        }
        if (length >= 3) {
            result.append(c3);
        }
        return result.toString();
    }

    public static void logError(KeyedData keyedData) {
        if (SdkState.instance != null) {
            Logger2.log(((SdkContext) AppContextHolder.get()).getAppId(), LogLevel.ERROR, keyedData);
        }
    }

    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static LinkedHashSet qualifiedNames(String owner, String... members) {
        LinkedHashSet names = new LinkedHashSet();
        for (String member : members) {
            // Each entry is owner, a dot and the member, in argument order; the set drops
            // duplicates, so a member listed twice yields one entry.
            names.add(new StringBuilder(owner).append('.').append(member).toString());
        }
        return names;
    }

    public static LinkedHashSet javaLangNames(String owner, String... members) {
        // The owner gets the prefix "java/lang/", so ("String", "length") gives
        // "java/lang/String.length".
        return qualifiedNames("java/lang/".concat(owner), (String[]) Arrays.copyOf(members, members.length));
    }

    public static LinkedHashSet javaUtilNames(String owner, String... members) {
        return qualifiedNames("java/util/".concat(owner), (String[]) Arrays.copyOf(members, members.length));
    }

    public static void logInfo(KeyedData keyedData) {
        LogTag logTag = Logger2.defaultTag;
        if (SdkState.instance != null) {
            Logger2.log(((SdkContext) AppContextHolder.get()).getAppId(), LogLevel.INFO, keyedData);
        }
    }

    @Override
    public void onTrackAdded(Track track) {

    }

    @Override
    public void onTrackRemoved(Track track) {
        track.release();
    }

    @Override
    public Object newSha256Digest() {
        try {
            // Each call returns a new wrapped digest. If the platform lacks SHA-256, the exception
            // is logged and null is returned.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            Logger3.logException(e);
            return null;
        }
    }

    @Override
    public void decodeBlock(DecodeState decodeState) {
        // Reads characters from the current position. Values 32 to 63 stay as they are and 64 to
        // 94 drop to 0 to 30, so every value fits in 6 bits. Each full group of four is flushed as
        // three output characters. Any other character goes to throwInvalidChar.
        String input = decodeState.input;
        StringBuilder output = decodeState.output;
        StringBuilder pending = new StringBuilder();
        while (decodeState.hasMore()) {
            int nextChar = decodeState.nextChar();
            if (nextChar < 32 || nextChar > 63) {
                if (nextChar < 64 || nextChar > 94) {
                    DecoderUtil.throwInvalidChar((char) nextChar);
                    throw null;
                }
                nextChar -= 64;
            }
            pending.append((char) nextChar);
            decodeState.position++;
            if (pending.length() >= 4) {
                output.append(decodeGroup(pending));
                pending.delete(0, 4);
                // After a flush, the loop stops early with state 0 once fewer than four characters
                // are available from the new position.
                if (DecoderUtil.countAvailable(input, decodeState.position, 4) != 4) {
                    decodeState.state = 0;
                    break;
                }
            }
        }
        // The value 31 is appended to whatever 0 to 3 characters are left over, so length is at
        // least 1 and restChars below equals the leftover count.
        pending.append('\u001f');
        try {
            int length = pending.length();
            if (length == 0) {
                return;
            }
            // With no leftovers, capacity is checked against the input that is still unread. If
            // all of it fits and at most 2 slots are free, the method returns without writing;
            // otherwise the lone 31 is encoded below.
            if (length == 1) {
                decodeState.seekTo(output.length());
                int available = decodeState.capacityInfo.capacity - output.length();
                int remaining = (input.length() - decodeState.padding) - decodeState.position;
                if (remaining > available) {
                    decodeState.seekTo(output.length() + 1);
                    available = decodeState.capacityInfo.capacity - output.length();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            // The loop flushes at four, so at most 3 leftovers plus the 31 reach this point; the
            // guard keeps the group within what decodeGroup packs.
            if (length > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int restChars = length - 1;
            String encoded = decodeGroup(pending);
            // With 0 to 2 leftovers and no input left, the group is written only if at least 3
            // slots remain after reserving room. Otherwise capacityInfo is dropped and position
            // moves back by the leftover count, so those characters stay unread. Three leftovers
            // are always written.
            boolean endOfSymbol = !decodeState.hasMore() && restChars <= 2;
            if (restChars <= 2) {
                decodeState.seekTo(output.length() + restChars);
                if (decodeState.capacityInfo.capacity - output.length() >= 3) {
                    decodeState.seekTo(output.length() + encoded.length());
                    endOfSymbol = false;
                }
            }
            if (endOfSymbol) {
                decodeState.capacityInfo = null;
                decodeState.position -= restChars;
            } else {
                output.append(encoded);
            }
        } finally {
            // Runs on every exit, returns and exceptions included, so state is 0 afterwards.
            decodeState.state = 0;
        }
    }

    @Override
    public void onDataReceived(SwipeDirection direction) {
    }

    @Override
    public void error(String error, String errorMessage, Object reason, String sourceCode) {
    }

    @Override
    public Object createKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        KeyAgreement ka;
        // A null provider uses the first installed provider that supports the algorithm; an
        // unknown algorithm throws NoSuchAlgorithmException to the caller.
        if (provider == null) {
            ka = KeyAgreement.getInstance(algorithm);
        } else {
            ka = KeyAgreement.getInstance(algorithm, provider);
        }
        return ka;
    }

    @Override
    public void failure(String error, String errorMessage, String sourceCode) {
    }

    @Override
    public Object get() {
        Session sessionInstance = Session.getInstance();
        Registrar.register(sessionInstance);
        return sessionInstance;
    }

    @Override
    public Object readFlag() {

        switch (this.kind) {
            case 8: {
                List flags = FlagRegistry.flags;
                // Kind 8 reads a double, 6 an int, 5 a boolean and 7 a string from the object that
                // ServiceHolder.INSTANCE.get() returns, and any other kind reads its raw value.
                // Kind 9 alone reads a boolean from ConfigHolder's config instead.
                return ServiceHolder.INSTANCE.get().getDouble();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                // The cast keeps the low 32 bits, so 4294967297L becomes 1.
                return (int) ServiceHolder.INSTANCE.get().getLong();
            }
            case 9: {
                List flags = FlagRegistry.flags;
                return ((ValueWrapper) ConfigHolder.INSTANCE.config.value).getBoolean();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                return ServiceHolder.INSTANCE.get().getBoolean();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                return ServiceHolder.INSTANCE.get().getString();
            }
            default: {
                List flags = FlagRegistry.flags;
                return ServiceHolder.INSTANCE.get().getValue();
            }
        }
    }

    // Returns 0 when disabled or failed, 1 when sent, 2 when no service or no binder, 3 when binding or the call failed.
    public int runOnService(int eventType, String applicationId, List events) {
        // A blacklisted instance gives 0 without touching the context.
        if (ClassBlacklist.blacklist.contains(this)) {
            return 0;
        }
        try {
            Context context = AppContextProvider.getContext();
            Intent fbServiceIntent = findServiceIntent(context);
            int result = 2;

            if (fbServiceIntent == null) {
                return 2;
            }

            ServiceWaiter serviceConnection = new ServiceWaiter();
            // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed.
            if (context.bindService(fbServiceIntent, serviceConnection, 1)) {
                boolean callFailed = false;
                try {
                    try {
                        // Waits at most 5 seconds and ignores the await result, so a timeout shows
                        // up as a null binder and the method returns 2.
                        serviceConnection.latch.await(5L, TimeUnit.SECONDS);
                        IBinder iBinder = serviceConnection.binder;
                        if (iBinder != null) {
                            RemoteEventsService service = RemoteEventsServiceStub.asInterface(iBinder);
                            Bundle eventBundle = AppEventsHelper.buildEventBundle(eventType, applicationId, events);
                            // A null bundle sends nothing, but result still becomes 1.
                            if (eventBundle != null) {
                                service.sendEvents(eventBundle);
                                eventBundle.toString();
                            }
                            result = 1;
                        }
                    } catch (InterruptedException e) {
                        LogUtil.error("e47", e);
                        callFailed = true;
                    } catch (RemoteException e2) {
                        LogUtil.error("e47", e2);
                        callFailed = true;
                    }
                } catch (Throwable th) {
                    // A throw here unbinds first, then reaches the outer catch, which reports it
                    // and returns 0.
                    context.unbindService(serviceConnection);
                    AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                    throw th;
                }
                context.unbindService(serviceConnection);
                if (!callFailed) {
                    return result;
                }
                AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
            }

            return 3;
        } catch (Throwable e3) {
            // Any Throwable, errors included, is reported against this instance and becomes 0.
            ClassBlacklist.report(e3, this);
            return 0;
        }
    }

    public Intent findServiceIntent(Context context) {
        if (ClassBlacklist.blacklist.contains(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // Two fixed packages are tried in order. A package counts only if it resolves a
            // service for the "ReceiverService" action and passes the signature check, and the
            // first one that does wins.
            Intent intent = new Intent("ReceiverService");
            intent.setPackage("com.facebook.katana");
            if (packageManager.resolveService(intent, 0) != null && PackageChecker.matchesSignature(context, "com.facebook.katana")) {
                return intent;
            }
            Intent intent2 = new Intent("ReceiverService");
            intent2.setPackage("com.facebook.wakizashi");
            if (packageManager.resolveService(intent2, 0) != null && PackageChecker.matchesSignature(context, "com.facebook.wakizashi")) {
                return intent2;
            }
            return null;
        } catch (Throwable th) {
            // Failures are reported and treated as no service, which runOnService turns into 2.
            ClassBlacklist.report(th, this);
            return null;
        }
    }

    @Override
    public void success(String result, String message, Object data) {
        // All three arguments are ignored; the call removes the pref named by the shared session's
        // sessionStore from its userStore.
        SessionManager2 sessionManager2 = ProductSliderAdapter.session;
        sessionManager2.userStore.removePref(sessionManager2.sessionStore);
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public Object apply(Object value) {
        // Only checks the type: null passes through, and anything that is not a ResultItem throws
        // ClassCastException.
        return (ResultItem) value;
    }
}
