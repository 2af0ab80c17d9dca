/*
 * Abstract base for sh7 implementations whose describeContents is fixed at zero.
 */
package unnamed;

public abstract class AbstractParcelable implements sh7
	{
	@Override
	public final int describeContents()
		{
		return 0;
		}
	}
