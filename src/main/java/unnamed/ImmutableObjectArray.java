/*
 * Read-only list over the first length slots of an array that is stored as given, not copied, so
 * later writes to that array show through.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends c14
	{
	public static final ImmutableObjectArray EMPTY;

	public final transient Object[] elements;

	public final transient int length;

	static
		{
		Object[] arr = new Object[0];
		EMPTY = new ImmutableObjectArray(0, arr);
		}

	public ImmutableObjectArray(int len, Object[] elements)
		{
		this.elements = elements;
		this.length = len;
		}

	/**
	 * Copies all length elements into array from offset and returns the next free index; for
	 * example offset 2 with length 3 fills slots 2 to 4 and returns 5.
	 */
	@Override
	public final int g(int offset, Object[] array)
		{
		Object[] arr = this.elements;
		int len = this.length;
		System.arraycopy(arr, 0, array, offset, len);
		return offset + len;
		}

	@Override
	public final boolean v()
		{
		return false;
		}

	@Override
	public final Object[] i()
		{
		return this.elements;
		}

	@Override
	public final int k()
		{
		return this.length;
		}

	@Override
	public final int s()
		{
		return 0;
		}

	@Override
	public final Object get(int index)
		{
		hm.c(index, this.length);
		Object obj = elements[index];
		// A null slot throws NullPointerException instead of being returned.
		Objects.requireNonNull(obj);
		return obj;
		}

	@Override
	public final int size()
		{
		return length;
		}
	}
