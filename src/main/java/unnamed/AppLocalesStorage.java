/*
 * Saves the app's chosen locale string to a private XML file and reads it back, with both methods
 * serialized on one lock. persistLocales writes a single locales element whose attribute holds the
 * string, or deletes the file when given an empty string. retrieveLocales scans for that element
 * and returns its attribute. It returns an empty string when the file is missing or fails to
 * parse, and removes the file whenever the result is empty.
 */
package unnamed;

import android.content.Context;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class AppLocalesStorage implements Converter3 {
    public static String storedValue;
    public static Boolean storedFlag;
    /**
     * Shared by both methods, so a read never sees a half-written file from a concurrent write.
     */
    public static final Object LOCK = new Object();

    public static void persistLocales(Context context, String appLocales) {
        synchronized (LOCK) {
            // An empty list is stored as no file at all, which retrieveLocales then reports as an
            // empty string.
            if (appLocales.equals("")) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                return;
            }
            FileOutputStream fileOutputStream = null;
            try {
                // Mode 0 is Context.MODE_PRIVATE, so each write replaces the previous file instead
                // of appending.
                fileOutputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
            } catch (FileNotFoundException ignored) {
            }
            // If the file cannot be opened, the call returns silently and the old record, if any,
            // stays.
            if (fileOutputStream == null) {
                return;
            }
            XmlSerializer newSerializer = Xml.newSerializer();
            try {
                newSerializer.setOutput(fileOutputStream, null);
                newSerializer.startDocument("UTF-8", true);
                // Produces one element, for example locales with application_locales set to
                // "en-US,fr", holding the string unchanged.
                newSerializer.startTag(null, "locales");
                newSerializer.attribute(null, "application_locales", appLocales);
                newSerializer.endTag(null, "locales");
                newSerializer.endDocument();
            } catch (Exception ignored) {
            } catch (Throwable th) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
                // Any non-Exception throwable still closes the stream before propagating.
                throw th;
            }
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String retrieveLocales(Context context) {
        synchronized (LOCK) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException ignored) {
            }
            if (fileInputStream == null) {
                return "";
            }
            String str = "";
            try {
                XmlPullParser newPullParser = Xml.newPullParser();
                newPullParser.setInput(fileInputStream, "UTF-8");
                // The depth before any event is read is 0, which marks where scanning started.
                int depth = newPullParser.getDepth();
                while (true) {
                    // XmlPullParser codes: 1 is END_DOCUMENT, 3 is END_TAG and 4 is TEXT, so the
                    // remaining branch handles start tags.
                    int next = newPullParser.next();
                    if (next != 1) {
                        if (next == 3) {
                            if (newPullParser.getDepth() <= depth) {
                                break;
                            }
                        } else if (next != 4 && newPullParser.getName().equals("locales")) {
                            str = newPullParser.getAttributeValue(null, "application_locales");
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } catch (XmlPullParserException | IOException ignored) {
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
                throw th;
            }
            try {
                fileInputStream.close();
            } catch (IOException ignored) {
            }
            // An empty result, whether from a parse failure or a missing value, deletes the file
            // so the next read starts clean.
            if (str.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            return str;
        }
    }
}
