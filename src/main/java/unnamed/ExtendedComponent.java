package unnamed;

public interface ExtendedComponent extends Component
	{
	/**
	 * Nested interface with no methods.
	 */
	interface Listener {}
	}
