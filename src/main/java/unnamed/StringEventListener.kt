/*
 * Callbacks for labels being received, changed or removed, plus tag lists whose entries may be
 * null.
 */
package unnamed

import java.util.ArrayList

interface StringEventListener
{
  fun onLabelReceived(label:String)
  fun onLabelChanged(label:String)
  fun onLabelRemoved(label:String)
  fun onLabelAndTags(label:String,tags:ArrayList<String?>)
  fun onTagsReceived(tags:ArrayList<String?>)
}
