/*
 * Immutable, parcelable snapshot of one activity: an identity number, the canonical name of its
 * class and its launching intent. fromActivity builds it from a live activity, writeToParcel
 * stores the three values as numbered fields, and CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityState extends ParcelableBase {
   public static final Parcelable.Creator<ActivityState> CREATOR;
   public final int taskId;
   public final String className;
   public final Intent intent;

   public ActivityState(final int taskId,final String className,final Intent intent) {
      this.taskId =taskId;
      this.className= className;
      this.intent = intent;
   }

   /**
    * taskId receives the activity's hashCode, not a task number; getCanonicalName yields null for
    * anonymous and local activity classes.
    */
   public static ActivityState fromActivity(final Activity activity) {
      return new ActivityState(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
   }

   @Override
   public final boolean equals(final Object o) {

      if(this==o) return true;
      if (!(o instanceof ActivityState)) {
         return false;
      } else {
         ActivityState activityState = (ActivityState) o;
         return this.taskId == activityState.taskId && Objects.equals(this.className, activityState.className) && Objects.equals(this.intent, activityState.intent);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes only taskId, which equals also compares, so equal states always share a hash.
      return this.taskId;
   }

   @Override
   public final void writeToParcel(final Parcel dest,final int flags) {
      // beginObject returns the start position that finishObject needs to close the object; field
      // 1 gets an explicit 4-byte header before its raw int.
      int num = ParcelWriter.beginObject(dest, 20293);
      int i = this.taskId;
      ParcelWriter.writeHeader(dest, 1, 4);
      dest.writeInt(i);
      String className= this.className;
      ParcelWriter.writeString(dest, className, 2);
      Intent intent = this.intent;
      ParcelWriter.writeParcelable(dest, 3, intent, flags);
      ParcelWriter.finishObject(dest, num);
   }

   static {
      CREATOR = new ParcelCreatorFactory(5);
   }
}
