/*
 * Builds reflection objects for callable references and renders lambda signatures. The i helper
 * resolves a reference's owner, and a, d, e and f pass that owner with the name, signature and
 * bound receiver into new wrappers. The b and c methods share one cached-lookup pattern over two
 * caches in ai0. The g method parses a lambda class's Kotlin Metadata to print its parameters and
 * return type, and defers to the superclass when no descriptor comes out.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

public class ReflectionFactoryImpl extends q17
	{
	/**
	 * Owners that are not kl4 are replaced by wi2.X, so callers always get a kl4.
	 */
	public static kl4 i(ri0 closure)
		{
		hl4 owner = closure.getOwner();
		return owner instanceof kl4? (kl4)owner: wi2.X;
		}

	@Override
	public final ll4 a(final te3 mutable)
		{
return new nl4(i(mutable), mutable.getName(), mutable.getSignature(), null, mutable.getBoundReceiver());
		}

	@Override
	public final tk4 b(Class c)
		{
		// On a miss the value is computed with the cache's function; putIfAbsent keeps whichever
		// value was stored first when threads race, so every caller gets the same instance.
		ira cache = ai0.a;
		ConcurrentHashMap map = (ConcurrentHashMap) cache.Y;
		Object o = map.get(c);
		if (o == null)
			{
			o = ((gd3) cache.X).invoke(c);
			Object existing = map.putIfAbsent(c, o);
			if (existing != null)
				{
				o = existing;
				}
			}
return (al4) o;
		}

	@Override
	public final hl4 c(Class c, String s)
		{
		// Same lookup as b, run against the ai0.b cache.
		ira cache = ai0.b;
		ConcurrentHashMap map = (ConcurrentHashMap) cache.Y;
		Object o = map.get(c);
		if (o == null)
			{
			o = ((gd3) cache.X).invoke(c);
			Object existing = map.putIfAbsent(c, o);
			if (existing != null)
				{
				o = existing;
				}
			}
return (hl4) o;
		}

	@Override
	public final zl4 d(lp5 property)
		{
return new bm4(i(property), property.getName(), property.getSignature(), property.getBoundReceiver());
		}

	@Override
	public final rm4 e(in6 property)
		{
return new um4(i(property), property.getName(), property.getSignature(), property.getBoundReceiver());
		}

	@Override
	public final vm4 f(kn6 property)
		{
return new ym4(i(property), property.getName(), property.getSignature(), property.getBoundReceiver());
		}

	/**
	 * Renders the lambda's signature from its Kotlin metadata, or falls back to the default rendering.
	 */
	@Override
	public final String g(he3 function)
		{
		try
			{
			Metadata annotation = function.getClass().getAnnotation(Metadata.class);
			nl4 d = null;
			if (annotation != null)
				{
				String[] data1 = annotation.d1();
				// An empty d1 counts as no metadata, which leaves d null so the superclass
				// rendering is used.
				String[] data = data1.length == 0 ? null : data1;
				if (data != null)
					{
					String[] strings = annotation.d2();
					// dj4.g and the proto parser read from one shared stream, so the order of
					// these two reads matters.
					ByteArrayInputStream stream = new ByteArrayInputStream(e90.a(data));
					bi4 nameResolver = dj4.g(stream, strings);
					hu2 registry = dj4.a;
					q86 parser = xo6.P0;
					u11 input = new u11(stream);
					lh5 message = (lh5) parser.a(input, registry);
					try
						{
						if (false)
							{
							throw (ba4) null;
							}
						input.a(0);
						}
					catch (ba4 e)
						{
						// A ba4 raised here gets the parsed message attached before it is
						// rethrown.
						e.s = message;
						throw e;
						}
					li4.c(message);
					xo6 proto = (xo6) message;

					// Bit 8 of the metadata's xi flags is passed along with the mv version array.
					final yh4 version = new yh4(annotation.mv(), (annotation.xi() & 8) != 0);

					eu7 descr = (eu7) yz8.f(function.getClass(), proto, nameResolver, new vy3(Objects.requireNonNull(proto.J0)), version, h17.s);

					d = new nl4(wi2.X, descr);
					}
				}

			if (d != null)
				{
				// Resolves the given descriptor to its original
				nl4 id = yz8.b(d);
				if (id != null)
					{
					ni0 id2 = id.s();
					// Appends what v17.a writes for the descriptor, then the parameters joined
					// with ", " inside parentheses, then " -> " and the rendered return type.
					StringBuilder sb = new StringBuilder();
					v17.a(id2, sb);
					List list = id2.i();
					x21.z(list, sb, ", ", "(", ")", tt4.J0, 48);

					StringBuilder sb1 = sb.append(" -> ");

					kr4 returnType = id2.getReturnType();
					return sb1.append(v17.a.X(returnType)).toString();
					}
				}

return super.g(function);
			}
		catch (Throwable t)
			{
			// Any failure, checked or not, is rethrown unchanged instead of being wrapped.
			throw sneakyThrow(t);
			}
		}

	@Override
	public final String h(xr4 function)
		{
		// h delegates to g, so both render identically.
		return g(function);
		}

	/**
	 * The cast to the type parameter lets a checked exception escape without a throws clause; the
	 * method never returns, and its RuntimeException type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
		{
		throw (T) thrown;
		}
	}
