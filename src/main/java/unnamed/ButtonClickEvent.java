/*
 * Immutable record of a button click that holds a campaign id, a button id and a timestamp.
 * Equality and hashing cover all three fields, and toString prints them as ButtonClicked(...).
 */
package unnamed;

public final class ButtonClickEvent {
    public final String campaignId;
    public final String buttonId;
    public final long timestamp;

    public ButtonClickEvent(String campaignId, String buttonId, long timestamp) {
        this.campaignId = campaignId;
        this.buttonId = buttonId;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ButtonClickEvent)) {
            return false;
        }
        ButtonClickEvent buttonClickEvent = (ButtonClickEvent)object;
        // Both ids are dereferenced on this instance, so equals expects them to be non-null.
        if (!this.campaignId.equals(buttonClickEvent.campaignId)) {
            return false;
        }
        if (!this.buttonId.equals(buttonClickEvent.buttonId)) {
            return false;
        }
        return this.timestamp == buttonClickEvent.timestamp;
    }

    @Override
    public final int hashCode() {
        // Uses all three fields, the same ones equals compares, so equal events always hash alike.
        return Long.hashCode(this.timestamp) + EmptyChecker.mixHash(this.campaignId.hashCode() * 31, this.buttonId, 31);
    }

    @Override
    public final String toString() {
        return ImageLoader.concat(
                ProtoRegistry.join("ButtonClicked(campaignId=", this.campaignId, ", buttonId=", this.buttonId, ", timestamp="), this.timestamp,
                ")");
    }
}
