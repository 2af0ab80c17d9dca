/*
 * Lazily walks a source iterator for one of two sequence types, chosen by constructor. The
 * filtering form keeps items whose predicate result equals the sequence's flag, and the flattening
 * form maps each item to an inner iterator and yields that iterator's elements. hasNext advances
 * and caches the next item along with its state, and next consumes it and resets the state so the
 * following call advances again. Both kinds of remove always throw.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a filtering ({@code kind} 0) or a flattening ({@code kind} 1) sequence.
 */
public final class SequenceIterator implements Iterator, ol4
	{
	/**
	 * The next matching element when filtering, or the current inner iterator when flattening.
	 */
	public Object nextItem;

	public final int kind;

	public final tm7 sequence;

	public final Iterator iterator;

	/*
	 * Filtering:
	 * -1 -- unknown, need to call advanceFiltered()
	 * 0 -- no more elements
	 * 1 -- next is ready
	 *
	 * Flattening:
	 * 0 -- unknown, need to call advanceFlattened()
	 * 1 -- next is ready
	 * 2 -- iteration is over
	 */
	public int state;

	public SequenceIterator(c53 sequence)
		{
		// state keeps its default 0, so a flattening iterator starts in the unknown state.
		kind = 1;
		this.sequence = sequence;
		iterator = sequence.a.iterator();
		}

	public SequenceIterator(s13 sequence)
		{
		kind = 0;
		this.sequence = sequence;
		iterator = sequence.a.iterator();
		state = -1;
		}

	public void advanceFiltered()
		{
		s13 filtering = (s13) this.sequence;
		while (iterator.hasNext())
			{
			Object item = iterator.next();
			// Items pass when the predicate result equals b; with b false, the sequence keeps the
			// items the predicate rejects.
			if (((Boolean) filtering.c.invoke(item)).booleanValue() == filtering.b)
				{
				nextItem = item;
				state = 1;
				return;
				}
			}
		state = 0;
		}

	public boolean advanceFlattened()
		{
		Iterator current = (Iterator) nextItem;
		// The current inner iterator is drained before the outer one advances.
		if (current != null && current.hasNext())
			{
			state = 1;
			return true;
			}
		while (iterator.hasNext())
			{
			Object item = iterator.next();
			c53 flattening = (c53) this.sequence;
			// Each item goes through b, then c turns the result into an iterator, and empty inner
			// iterators are skipped.
			Iterator inner = (Iterator) flattening.c.invoke(flattening.b.invoke(item));
			if (inner.hasNext())
				{
				nextItem = inner;
				state = 1;
				return true;
				}
			}
		// Once the source is exhausted, state 2 makes later calls return false without touching it
		// again.
		state = 2;
		nextItem = null;
		return false;
		}

	@Override
	public final boolean hasNext()
		{
		switch (kind)
			{
			case 0:
				if (state == -1)
					advanceFiltered();
				return state == 1;
			default:
				{
				int current = state;
				return current != 1 ? current == 2 ? false : advanceFlattened() : true;
				}
			}
		}

	@Override
	public final Object next()
		{
		Object result = null;
		switch (kind)
			{
			case 0:
				if (state == -1)
					advanceFiltered();
				if (state != 0)
					{
					result = nextItem;
					nextItem = null;
					// Resetting to -1 makes the next call search again, so each matching item is
					// handed out once.
					state = -1;
					}
				else
					{
					ph8.p();
					}
				return result;
			default:
				{
				int current = state;
				if (current != 2)
					{
					// From the unknown state, next advances first, just as hasNext would.
					if (current == 0 && !advanceFlattened())
						{
						ph8.p();
						}
					else
						{
						// State 0 makes the following call re-check the current inner iterator
						// before moving on.
						state = 0;
						Iterator inner = (Iterator) nextItem;
						result = inner.next();
						}
					}
				else
					{
					ph8.p();
					}
				return result;
				}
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
