package unnamed

/**
 * Registry for Picture-in-Picture mode changed listeners.
 */
public interface PictureInPictureListenerRegistry {
  /**
   * Add a new listener to the Picture-in-Picture mode changed listener list.
   *
   * @param listener new listener to be added.
   */
  public fun addOnPictureInPictureModeChangedListener(listener:ValueConsumer)
  /**
   * Remove a listener from the Picture-in-Picture mode changed listener list.
   *
   * @param listener listener to be removed.
   */
  fun removeOnPictureInPictureModeChangedListener(listener:ValueConsumer)
}
