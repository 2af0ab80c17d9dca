/*
 * Holds the settings of one map marker (position, texts, icon, anchors, flags and ordering values)
 * and writes them into a Parcel as numbered fields. The no-argument constructor sets the usual
 * defaults, while the int constructor leaves every field at its Java default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public class MapMarkerOptions extends AbstractParcelable {
    public static final Parcelable.Creator<MapMarkerOptions> CREATOR = new ParcelCreatorFactory(23);
    public float anchorU;
    public float anchorV;
    public float alpha;
    public float elevation;
    public boolean flat;
    public ServiceAdapter icon;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public View infoWindowView;
    public int markerType;
    public boolean draggable;
    public LatLng position;
    public int rank;
    public float rotation;
    public String subtitle;
    public String tag;
    public String title;
    public boolean visible;
    public float zIndex;

    /**
     * The anchor defaults to (0.5, 1.0), the info-window anchor to (0.5, 0.0), alpha to 1 and
     * visible to true; flat, elevation, zIndex and rank stay 0 or false.
     */
    public MapMarkerOptions() {
        this.anchorU = 0.5f;
        this.anchorV = 1.0f;
        this.visible = true;
        this.draggable = false;
        this.rotation = 0.0f;
        this.infoWindowAnchorU = 0.5f;
        this.infoWindowAnchorV = 0.0f;
        this.alpha = 1.0f;
        this.markerType = 0;
    }

    /**
     * Sets nothing, so alpha, both anchors and rotation are 0, visible is false and every
     * reference is null.
     */
    public MapMarkerOptions(int i) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be passed to endHeader after every field is
        // written; field ids run from 2 to 21, and 16 is never written.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.position, flags);
        ParcelWriter.writeString(parcel, this.title, 3);
        ParcelWriter.writeString(parcel, this.subtitle, 4);
        ServiceAdapter serviceAdapter = this.icon;
        // A null icon writes a null binder; otherwise the icon's target must be a RemoteInterface,
        // or this cast throws ClassCastException.
        ParcelWriter.writeBinder(parcel, 5, serviceAdapter == null ? null : ((RemoteInterface) serviceAdapter.target).asBinder());
        float anchorU = this.anchorU;
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(anchorU);
        float anchorV = this.anchorV;
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeFloat(anchorV);
        boolean flat = this.flat;
        ParcelWriter.writeFieldHeader(parcel, 8, 4);
        // Booleans are written as the ints 1 or 0 behind a four-byte field header, just like the
        // floats and ints around them.
        parcel.writeInt(flat ? 1 : 0);
        boolean visible = this.visible;
        ParcelWriter.writeFieldHeader(parcel, 9, 4);
        parcel.writeInt(visible ? 1 : 0);
        boolean draggable = this.draggable;
        ParcelWriter.writeFieldHeader(parcel, 10, 4);
        parcel.writeInt(draggable ? 1 : 0);
        float rotation = this.rotation;
        ParcelWriter.writeFieldHeader(parcel, 11, 4);
        parcel.writeFloat(rotation);
        float infoWindowAnchorU = this.infoWindowAnchorU;
        ParcelWriter.writeFieldHeader(parcel, 12, 4);
        parcel.writeFloat(infoWindowAnchorU);
        float infoWindowAnchorV = this.infoWindowAnchorV;
        ParcelWriter.writeFieldHeader(parcel, 13, 4);
        parcel.writeFloat(infoWindowAnchorV);
        float alpha = this.alpha;
        ParcelWriter.writeFieldHeader(parcel, 14, 4);
        parcel.writeFloat(alpha);
        float zIndex = this.zIndex;
        ParcelWriter.writeFieldHeader(parcel, 15, 4);
        parcel.writeFloat(zIndex);
        int markerType = this.markerType;
        ParcelWriter.writeFieldHeader(parcel, 17, 4);
        parcel.writeInt(markerType);
        // The view is always wrapped, so field 18 is written even when infoWindowView is null.
        ParcelWriter.writeBinder(parcel, 18, new ViewWrapper(this.infoWindowView));
        int rank = this.rank;
        ParcelWriter.writeFieldHeader(parcel, 19, 4);
        parcel.writeInt(rank);
        ParcelWriter.writeString(parcel, this.tag, 20);
        float elevation = this.elevation;
        ParcelWriter.writeFieldHeader(parcel, 21, 4);
        parcel.writeFloat(elevation);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
