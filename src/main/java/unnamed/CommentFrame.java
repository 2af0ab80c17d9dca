/*
 * Represents an ID3 comment frame with the fixed id "COMM" and three strings that may be null:
 * language, description and text. It behaves as a value: equality and hashing use all three
 * strings. It round-trips through a Parcel by writing and reading them in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends Id3Frame {
    
    @Override
    public final String toString() {
        // text is left out of the string form, so two frames that differ only in text print the
        // same.
        return id + ": language=" + language + ", description=" + description;
    }

    public static final Parcelable.Creator<CommentFrame> CREATOR = 
        new ParcelableCreatorFactory(17);

    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    /**
     * Must read in the same order that writeToParcel writes: language, description, text.
     * Reordering either method swaps the values.
     */
    public CommentFrame(Parcel parcel) {
        super("COMM");
        this.language = parcel.readString();
        int sdk = AndroidUtils.sdkInt;
        this.description = parcel.readString();
        this.text = parcel.readString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || CommentFrame.class != other.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame) other;
        return AndroidUtils.areEqual(description, commentFrame.description) &&
               AndroidUtils.areEqual(language, commentFrame.language) &&
               AndroidUtils.areEqual(text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier hash seeded with 17 (527 is 17 × 31), and null strings count as
        // 0. A frame with all three strings null hashes to 527 × 31 × 31 = 506447.
        int i = 0;
        String str = this.language;
        int hashcode = (str != null ? str.hashCode() : 0) + 527;
        int hashcode2 = (hashcode * 31) + (this.description != null ? this.description.hashCode() : 0);
        String textValue = this.text;
        if (textValue != null) {
            i = textValue.hashCode();
        }
        return (hashcode2 * 31) + i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(this.language);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }
}
