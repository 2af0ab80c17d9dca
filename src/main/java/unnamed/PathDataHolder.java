package unnamed;

public abstract class PathDataHolder extends q19
	{
	public c96[] pathData = null;

	public int config;

	public String pathName;

	public PathDataHolder()
		{
		config = 0;
		}

	/**
	 * Makes a deep copy of the given holder.
	 *
	 * @param copy The holder being copied
	 */
	public PathDataHolder(PathDataHolder copy)
		{
		super();

		config = 0;
		pathName = copy.pathName;

		// Throws NullPointerException if copy has no path data; each node is copied, never shared.
		c96[] pathData1 = copy.pathData;
		c96[] pathData2 = new c96[pathData1.length];
		for (int i = 0; i < pathData2.length; i++)
			{
			pathData2[i] = new c96(pathData1[i]);
			}
		this.pathData = pathData2;
		}

	/**
	 * Returns the array of parsed node data.
	 *
	 * @return the array of parsed node data
	 */
	public c96[] getPathData()
		{
		return this.pathData;
		}

	/**
	 * Returns the name of the path node.
	 *
	 * @return the name of the path node
	 */
	public String getPathName()
		{
		return this.pathName;
		}

    /**
     * Sets the path data. When every node matches the current one in type and parameter count,
     * the values are copied into the existing nodes; otherwise the data is deep-copied.
     *
     * @param data the parsed data to set
     */
    public void setPathData(c96[] data)
        {
        c96[] currentData = pathData;
        // True means the shapes match and the values can be copied into the existing nodes.
        boolean needsUpdate = true;

        if (currentData != null && data != null && currentData.length == data.length)
            {
            for (int i = 0; i < currentData.length; i++)
                {
                c96 oldSeg = currentData[i];
                c96 newSeg = data[i];

                // Node counts must be equal, and each node's a and b length must match. One
                // mismatch forces a full copy.
                if (oldSeg.a != newSeg.a || oldSeg.b.length != newSeg.b.length)
                    {
                    needsUpdate = false;
                    break;
                    }
                }
            }
        else
            {
            needsUpdate = false;
            }

        if (!needsUpdate)
            {
            // data must be non-null here; a null data would fail on data.length.
            c96[] newData = new c96[data.length];
            for (int i = 0; i < data.length; i++)
                {
                newData[i] = new c96(data[i]);
                }

            pathData = newData;
            }
        else
            {
            c96[] existingData = pathData;

            // Writes into the existing nodes, so no arrays are allocated and holders of the
            // current array see the new values.
            for (int i = 0; i < data.length; i++)
                {
                existingData[i].a = data[i].a;

                for (int j = 0; j < data[i].b.length; j++)
                    {
                    existingData[i].b[j] = data[i].b[j];
                    }
                }
            }
        }
	}
