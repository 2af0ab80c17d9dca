/*
 * Parcelable notification payload carrying display fields, tracking ids, action descriptions and a
 * map of root parameters. The display fields are image URLs, style, title, body, channel, and icon
 * and color resource ids. It has field-by-field equality, hashing and a text form. copyWith builds
 * a copy in which up to four fields are replaced, chosen by a bit mask. writeToParcel writes the
 * fields in constructor order, with the map as an entry count followed by key and value strings,
 * and anything reading the parcel back must follow that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class NotificationData implements Parcelable {
    public static final Parcelable.Creator<NotificationData> CREATOR = new CreatorFactory(1);
    /**
     * Must be non-null, because equals, hashCode and writeToParcel call it directly; writeToParcel
     * casts each key and value to String.
     */
    public final Map rootParams;
    public final int smallIconResourceId;
    public final int colorResourceId;
    public final String imageUrl;
    public final String iconImageUrl;
    public final String style;
    public final String title;
    public final String channelId;
    public final String body;
    public final String campaignId;
    public final String sid;
    public final String collapseId;
    public final String operation;
    public final String actions;
    public final String defaultAction;
    public final String inapp;
    public final String userInfo;
    public final String messageId;

    public NotificationData(String imageUrl, String iconImageUrl, String style, String title, String body, String channelId, String campaignId, String sid, int smallIconResourceId, int colorResourceId, String collapseId, String operation, String actions, String defaultAction, String inapp, Map rootParams, String userInfo, String messageId) {
        // sid, collapseId, operation, userInfo and messageId are required, so a null for any of
        // them throws NullPointerException; every other string may be null.
        sid.getClass();
        collapseId.getClass();
        operation.getClass();
        userInfo.getClass();
        messageId.getClass();
        this.imageUrl = imageUrl;
        this.iconImageUrl = iconImageUrl;
        this.style = style;
        this.title = title;
        this.body = body;
        this.channelId = channelId;
        this.campaignId = campaignId;
        this.sid = sid;
        this.smallIconResourceId = smallIconResourceId;
        this.colorResourceId = colorResourceId;
        this.collapseId = collapseId;
        this.operation = operation;
        this.actions = actions;
        this.defaultAction = defaultAction;
        this.inapp = inapp;
        this.rootParams = rootParams;
        this.userInfo = userInfo;
        this.messageId = messageId;
    }

    /**
     * Each mask bit is 1 shifted by the field's constructor position, and a set bit keeps the
     * original value. Bit 8 is title, 0x10 body, 0x20 channelId and 0x4000 inapp. When a bit is
     * clear, body, channelId and inapp take str, str2 and str3, and title becomes a fixed literal.
     * For example, mask 0x28 keeps title and channelId and replaces body and inapp. All other
     * fields are copied unchanged.
     */
    public static NotificationData copyWith(NotificationData data, String str, String str2, String str3, int i) {
        String imageUrl = data.imageUrl;
        String iconImageUrl = data.iconImageUrl;
        String style = data.style;
        String title = (i & 8) != 0 ? data.title : "Emarsys SDK";
        String body = (i & 0x10) != 0 ? data.body : str;
        String channelId = (i & 0x20) != 0 ? data.channelId : str2;
        String campaignId = data.campaignId;
        String sid = data.sid;
        int smallIconResourceId = data.smallIconResourceId;
        int colorResourceId = data.colorResourceId;
        String collapseId = data.collapseId;
        String operation = data.operation;
        String actions = data.actions;
        String defaultAction = data.defaultAction;
        String inapp = (i & 0x4000) != 0 ? data.inapp : str3;
        Map rootParams = data.rootParams;
        String userInfo = data.userInfo;
        String messageId = data.messageId;
        sid.getClass();
        collapseId.getClass();
        operation.getClass();
        userInfo.getClass();
        messageId.getClass();
        return new NotificationData(imageUrl, iconImageUrl, style, title, body, channelId, campaignId, sid, smallIconResourceId, colorResourceId, collapseId, operation, actions, defaultAction, inapp, rootParams, userInfo, messageId);
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NotificationData)) {
                return false;
            }
            NotificationData data = (NotificationData) obj;
            // Strings are compared null-safely, the two resource ids by value and rootParams by
            // its own equals; any difference returns false.
            if (!NullSafeEquality.equal(this.imageUrl, data.imageUrl) || !NullSafeEquality.equal(this.iconImageUrl, data.iconImageUrl) || !NullSafeEquality.equal(this.style, data.style) || !NullSafeEquality.equal(this.title, data.title) || !NullSafeEquality.equal(this.body, data.body) || !NullSafeEquality.equal(this.channelId, data.channelId) || !NullSafeEquality.equal(this.campaignId, data.campaignId) || !NullSafeEquality.equal(this.sid, data.sid) || this.smallIconResourceId != data.smallIconResourceId || this.colorResourceId != data.colorResourceId || !NullSafeEquality.equal(this.collapseId, data.collapseId) || !NullSafeEquality.equal(this.operation, data.operation) || !NullSafeEquality.equal(this.actions, data.actions) || !NullSafeEquality.equal(this.defaultAction, data.defaultAction) || !NullSafeEquality.equal(this.inapp, data.inapp) || !this.rootParams.equals(data.rootParams) || !NullSafeEquality.equal(this.userInfo, data.userInfo) || !NullSafeEquality.equal(this.messageId, data.messageId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash by chaining fields in constructor order with multiplier 31, and a null
        // string counts as 0; with imageUrl "a" (hash 97) and iconImageUrl null, the value is
        // 97*31 = 3007 and then (3007+0)*31 = 93217.
        String str = this.imageUrl;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.iconImageUrl;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.style;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.title;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.body;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.channelId;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.campaignId;
        // From sid onward, the chain goes through combineHash helpers that are passed the same
        // multiplier 31.
        int combineHash = EmptyChecker.combineHash((hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31, this.sid, 31);
        int combineHash2 = EmptyChecker.combineHash(EmptyChecker.combineHash(ErrorFactory.combineHash(this.colorResourceId, ErrorFactory.combineHash(this.smallIconResourceId, combineHash, 31), 31), this.collapseId, 31), this.operation, 31);
        String str8 = this.actions;
        int hashCode7 = (combineHash2 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.defaultAction;
        int hashCode8 = (hashCode7 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.inapp;
        // messageId's hash is added last without a further multiply; it is non-null by the
        // constructor check.
        return this.messageId.hashCode() + EmptyChecker.combineHash((this.rootParams.hashCode() + ((hashCode8 + (str10 != null ? str10.hashCode() : 0)) * 31)) * 31, this.userInfo, 31);
    }

    @Override
    public final String toString() {
        String str = this.imageUrl;
        String str2 = this.iconImageUrl;
        String str3 = this.style;
        String str4 = this.title;
        String str5 = this.body;
        String str6 = this.channelId;
        String str7 = this.campaignId;
        String str8 = this.sid;
        int i = this.smallIconResourceId;
        int i2 = this.colorResourceId;
        String str9 = this.collapseId;
        String str10 = this.operation;
        String str11 = this.actions;
        String str12 = this.defaultAction;
        String str13 = this.inapp;
        Map map = this.rootParams;
        String str14 = this.userInfo;
        String str15 = this.messageId;
        StringBuilder m = ProtoRegistry.startBuilder("NotificationData(imageUrl=", str, ", iconImageUrl=", str2, ", style=");
        EmptyChecker.appendPair(m, str3, ", title=", str4, ", body=");
        EmptyChecker.appendPair(m, str5, ", channelId=", str6, ", campaignId=");
        EmptyChecker.appendPair(m, str7, ", sid=", str8, ", smallIconResourceId=");
        m.append(i);
        m.append(", colorResourceId=");
        m.append(i2);
        m.append(", collapseId=");
        EmptyChecker.appendPair(m, str9, ", operation=", str10, ", actions=");
        EmptyChecker.appendPair(m, str11, ", defaultAction=", str12, ", inapp=");
        m.append(str13);
        m.append(", rootParams=");
        m.append(map);
        // userInfo and messageId are labelled u= and message_id= in the text, not by their field
        // names.
        m.append(", u=");
        m.append(str14);
        m.append(", message_id=");
        m.append(str15);
        m.append(")");
        return m.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A null parcel throws NullPointerException before anything is written.
        parcel.getClass();
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.iconImageUrl);
        parcel.writeString(this.style);
        parcel.writeString(this.title);
        parcel.writeString(this.body);
        parcel.writeString(this.channelId);
        parcel.writeString(this.campaignId);
        parcel.writeString(this.sid);
        parcel.writeInt(this.smallIconResourceId);
        parcel.writeInt(this.colorResourceId);
        parcel.writeString(this.collapseId);
        parcel.writeString(this.operation);
        parcel.writeString(this.actions);
        parcel.writeString(this.defaultAction);
        parcel.writeString(this.inapp);
        // The entry count comes first so a reader knows how many key and value pairs follow; the
        // pairs are written in the map's iteration order.
        parcel.writeInt(this.rootParams.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.rootParams.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
        // userInfo and messageId follow the map entries, so the map block must be fully read
        // before them.
        parcel.writeString(this.userInfo);
        parcel.writeString(this.messageId);
    }
}
