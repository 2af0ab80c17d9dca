package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model with store, environment and data strings, where the environment key is read as
 * Enviroment, enviroment, Environment or environment.
 */
public class StoreConfig implements Serializable
{
    @SerializedName(value = "Store", alternate = "store")
    String store;

    @SerializedName(value = "Enviroment", alternate = {"enviroment", "Environment", "environment"})
    String environment;

    @SerializedName(value = "data", alternate = "Data")
    String data;
}
