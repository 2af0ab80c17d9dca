/*
 * Immutable value holder for a channel id, an importance level and four boolean flags, which it
 * compares, hashes and prints field by field.
 */
package unnamed;

public final class ChannelSettings {
 public final String channelId;
 public final int importance;
 public final boolean canBypassDnd;
 public final boolean canShowBadge;
 public final boolean shouldVibrate;
 public final boolean shouldShowLights;

 public ChannelSettings(
  String channelId,
  int importance,
  boolean canBypassDnd,
  boolean canShowBadge,
  boolean shouldVibrate,
  boolean shouldShowLights
 ) {
  this.channelId = channelId;
  this.importance = importance;
  this.canBypassDnd = canBypassDnd;
  this.canShowBadge = canShowBadge;
  this.shouldVibrate = shouldVibrate;
  this.shouldShowLights = shouldShowLights;
 }

 @Override
 public boolean equals(Object object) {
  // Identity returns true at once; otherwise every field must match, and channelId is compared
  // with equals on this side, so a null channelId here throws NullPointerException.
  if (this != object) {
   return object instanceof ChannelSettings && channelId.equals(((ChannelSettings) object).channelId) && importance == ((ChannelSettings) object).importance && canBypassDnd == ((ChannelSettings) object).canBypassDnd && canShowBadge == ((ChannelSettings) object).canShowBadge && shouldVibrate == ((ChannelSettings) object).shouldVibrate && shouldShowLights == ((ChannelSettings) object).shouldShowLights;
  } else {
   return true;
  }
 }

 @Override
 public int hashCode() {
  // Fields are folded in declaration order, multiplying the running value by 31 between steps, so
  // objects equal under equals get the same hash; a null channelId throws here too.
  int m = channelId.hashCode() * 31;
  m = ErrorFactory.hashStep(importance, m, 31);
  // Boolean.hashCode gives 1231 for true and 1237 for false.
  m = (Boolean.hashCode(canBypassDnd) + m) * 31;
  m = (Boolean.hashCode(canShowBadge) + m) * 31;
  m = (Boolean.hashCode(shouldVibrate) + m) * 31;
  return Boolean.hashCode(shouldShowLights) + m;
 }

 @Override
 public String toString() {
  // The boolean labels carry an "is" prefix that the field names lack.
  return "ChannelSettings(channelId=" + channelId + ", importance=" + importance + ", isCanBypassDnd=" + canBypassDnd + ", isCanShowBadge=" + canShowBadge + ", isShouldVibrate=" + shouldVibrate + ", isShouldShowLights=" + shouldShowLights + ')';
 }
}
