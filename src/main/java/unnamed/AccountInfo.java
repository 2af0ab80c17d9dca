/*
 * Immutable holder for seven account strings that can be written to a Parcel. writeToParcel opens
 * a header, writes each field under its own fixed id and then closes the header, while CREATOR
 * supplies instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfo extends AbstractParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new ParcelCreator(26);
    public final String accessToken;
    public final String accountId;
    public final String accountName;
    public final String displayName;
    public final String email;
    public final String locale;
    public final String photoUrl;

    /**
     * Argument order is id, account name, email, display name, photo URL, locale, access token;
     * since all are Strings, a swapped argument still compiles.
     */
    public AccountInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.accountId = str;
        this.accountName = str2;
        this.email = str3;
        this.displayName = str4;
        this.photoUrl = str5;
        this.locale = str6;
        this.accessToken = str7;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 7 follow constructor order; changing an id or the write order changes the
        // parcel layout.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, this.accountId, 1);
        ParcelWriter.writeString(parcel, this.accountName, 2);
        ParcelWriter.writeString(parcel, this.email, 3);
        ParcelWriter.writeString(parcel, this.displayName, 4);
        ParcelWriter.writeString(parcel, this.photoUrl, 5);
        ParcelWriter.writeString(parcel, this.locale, 6);
        ParcelWriter.writeString(parcel, this.accessToken, 7);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
