/*
 * Base for a selection of tracks from one track group. The constructor copies the chosen formats,
 * sorts them with FormatComparator(1) and rebuilds the track indices in that sorted order, so
 * position i in formats and in tracks refers to the same track. equals and hashCode depend on the
 * group and the sorted indices.
 */
package unnamed;

import java.util.Arrays;

public abstract class BaseTrackSelection
      implements PlaybackController {
   public final TrackGroupInfo trackGroup;
   public final int length;
   public final FormatInfo[] formats;
   public final int[] tracks;
   public int hashCodeCache;

   public BaseTrackSelection(TrackGroupInfo trackGroup, int[] tracks) {
      // At least one track index is required, and the group must not be null.
      ArgumentChecks.check(tracks.length > 0);
      trackGroup.getClass();
      this.trackGroup = trackGroup;
      this.length = tracks.length;
      // Copia los formatos originales
      this.formats = new FormatInfo[length];

      for (int i = 0; i < tracks.length; i++) {
         formats[i] = trackGroup.formats[tracks[i]];
      }

      Arrays.sort(formats, new FormatComparator(1));

      // Creamos tracks ordenados
      this.tracks = new int[length];
      for (int i = 0; i < length; i++) {

         FormatInfo currentFormat = formats[i];

         // Buscar su índice original dentro del grupo
         int originalIndex = -1;
         // Finds each sorted format by identity (==); if the group holds the same object twice,
         // both positions map to the first index.
         for (int j = 0; j < trackGroup.formats.length; j++) {
            if (currentFormat == trackGroup.formats[j]) {
               originalIndex = j;
               break;
            }
         }

         this.tracks[i] = originalIndex;
      }

      long[] excludeUntilTimesMs = new long[length];
   }

   // Opcionales de PlaybackController
   @Override
   public void start() { }

   @Override
   public void release() { }

   @Override
   public void setVolume(float volume) { }

   @Override
   public final TrackGroupInfo getTrackGroup() {
      return this.trackGroup;
   }

   @Override
   public final FormatInfo getFormat(int index) {
      return this.formats[index];
   }

   @Override
   public final int getIndexInTrackGroup(int index) {
      return this.tracks[index];
   }

   @Override
   public final int indexOf(int trackIndex) {
      // Linear search over the sorted indices; returns -1 when the group track is not selected.
      for (int i = 0; i < this.length; i++) {
         if (this.tracks[i] == trackIndex) {
            return i;
         }
      }
      return -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || getClass() != other.getClass()) {
         return false;
      }
      BaseTrackSelection that = (BaseTrackSelection) other;
      return trackGroup.equals(that.trackGroup)
            && Arrays.equals(tracks, that.tracks);
   }

   @Override
   public final FormatInfo getRenderer() {
      // Returns the first format after sorting, not the first index passed in.
      return formats[0];
   }

   @Override
   public final int hashCode() {
      final int h0 = hashCodeCache;

      // 0 marks an empty cache, so a hash that really is 0 is recomputed on each call.
      if (h0 == 0) {
         int result = trackGroup.hashCode();
         result = 31 * result + Arrays.hashCode(tracks);
         return hashCodeCache = result;
      }

      return h0;
   }

   @Override
   public final int length() {
      return this.tracks.length;
   }
}
