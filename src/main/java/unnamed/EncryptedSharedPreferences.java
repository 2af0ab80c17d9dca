/*
 * A SharedPreferences view over a private preferences file in which strings and string-set
 * elements are stored encrypted. Reads decrypt them through the SharedPreferenceCrypto, while int,
 * long, float and boolean values and all keys pass through unchanged. Writes go through one
 * EncryptedEditor, built in the constructor over the same file and crypto, and edit returns that
 * same instance each time. Listener registration is forwarded, so listeners see raw keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.emarsys.core.crypto.SharedPreferenceCrypto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EncryptedSharedPreferences implements SharedPreferences {

    public final SharedPreferenceCrypto crypto;
    public final SharedPreferences delegate;
    public final EncryptedEditor editor;

    public EncryptedSharedPreferences(Context context, SharedPreferenceCrypto sharedPreferenceCrypto) {
        crypto = sharedPreferenceCrypto;
        // Mode 0 is Context.MODE_PRIVATE; the file name is fixed, so every instance shares one
        // store.
        SharedPreferences sharedPreferences = context.getSharedPreferences("emarsys_secure_shared_preferences_v3", 0);
        sharedPreferences.getClass();
        delegate = sharedPreferences;
        editor = new EncryptedEditor(delegate, crypto);
    }

    @Override
    public final Map getAll() {
        Map map = delegate.getAll();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        map.getClass();
        // Builds a fresh insertion-ordered map; values of any type not matched below are left out.
        for (Object entry : map.entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();
            if (value instanceof String) {
                SharedPreferenceCrypto sharedPreferenceCrypto = crypto;
                linkedHashMap.put(key, sharedPreferenceCrypto.decrypt((String) value));
            } else if (value instanceof Integer) {
                linkedHashMap.put(key, value);
            } else if (value instanceof Boolean) {
                linkedHashMap.put(key, value);
            } else if (value instanceof Float) {
                linkedHashMap.put(key, value);
            } else if (value instanceof Long) {
                linkedHashMap.put(key, value);
            } else if (value instanceof Set) {
                // Each set element is decrypted separately; unlike in getStringSet, a null result
                // from decrypt is kept as an element here.
                Iterable set = (Iterable) value;
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(set));
                for (String item : (Iterable<String>) set) {
                    SharedPreferenceCrypto sharedPreferenceCrypto2 = crypto;
                    arrayList.add(sharedPreferenceCrypto2.decrypt(item));
                }
                linkedHashMap.put(key, CollectionConversions.toMutableSet(arrayList));
            }
        }
        return linkedHashMap;
    }

    @Override
    public final String getString(String key, String defValue) {
        String string;
        // Fails with NullPointerException on a null key before the store is read.
        key.getClass();
        String encrypted = delegate.getString(key, null);
        // A missing key and a value that decrypts to null both yield defValue.
        if (encrypted != null && (string = crypto.decrypt(encrypted)) != null) {
            return string;
        }
        return defValue;
    }

    @Override
    public final Set getStringSet(String key, Set set) {
        String decrypt;
        Set encryptedSet = delegate.getStringSet(key, null);
        if (encryptedSet != null) {
            ArrayList arrayList = new ArrayList();
            // Elements that decrypt to null are dropped, so the result can be smaller than the
            // stored set; e.g. three stored items with one decrypting to null give two.
            for (String item : (Iterable<String>) encryptedSet) {
                item.getClass();
                SharedPreferenceCrypto sharedPreferenceCrypto = crypto;
                if ((decrypt = sharedPreferenceCrypto.decrypt(item)) != null) {
                    arrayList.add(decrypt);
                }
            }
            return CollectionConversions.toSet(arrayList);
        }
        // Returned only when the key is absent; an empty stored set yields an empty converted set,
        // not this default.
        return set;
    }

    @Override
    public final boolean contains(String key) {
        return delegate.contains(key);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        // Hands out the shared editor, so edits from different callers go into the same
        // EncryptedEditor.
        return (SharedPreferences.Editor) editor;
    }

    @Override
    public final int getInt(String key, int defValue) {
        // Numeric and boolean values are not encrypted and are read straight from the file.
        return delegate.getInt(key, defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return delegate.getLong(key, defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return delegate.getFloat(key, defValue);
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return delegate.getBoolean(key, defValue);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}
