/*
 * Kind 0 yields the s field of an s26 value, and any other kind yields the value itself. hasValue
 * is the only state: it is set at construction and cleared by the first next.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator that yields exactly one element.
 */
public final class SingleValueIterator implements Iterator, ol4
	{
	public final int kind;

	public final Object value;

	public boolean hasValue;

	public SingleValueIterator(int kind, Object value)
		{
		this.kind = kind;
		this.value = value;
		hasValue = true;
		}

	@Override
	public final boolean hasNext()
		{
		switch (kind)
			{
			case 0:
				return hasValue;
			default:
				return hasValue;
			}
		}

	@Override
	public final Object next()
		{
		Object result = null;
		Object source = value;
		switch (kind)
			{
			case 0:
				if (hasValue)
					{
					hasValue = false;
					// The cast happens only at the first next, so a value that is not an s26 fails
					// there with ClassCastException.
					result = ((s26) source).s;
					}
				else
					{
					ph8.p();
					}
				return result;
			default:
				if (hasValue)
					{
					hasValue = false;
					result = source;
					}
				else
					{
					ph8.p();
					}
				return result;
			}
		}

	@Override
	public final void remove()
		{
		switch (kind)
			{
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			default:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
		}
	}
