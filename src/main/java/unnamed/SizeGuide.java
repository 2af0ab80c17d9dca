/*
 * Serializable size-guide record whose public fields Gson fills from JSON. Capitalised variants
 * and Spanish or English variants of each key are accepted. idSize is an Integer, so it stays null
 * when its key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SizeGuide implements Serializable{

    @SerializedName(value = "idsize",alternate = {"Idsize","idSize","IdSize"})
    public Integer idSize;

    @SerializedName(value = "store",alternate = {"Store"})
    public String store;

    @SerializedName(value = "brand",alternate = {"Brand"})
    public String brand;

    /**
     * Four spellings are accepted: departamento, department, Department and Departamento.
     */
    @SerializedName(value = "departamento",alternate = {"department","Department","Departamento"})
    public String department;

    @SerializedName(value = "html",alternate = {"Html"})
    public String html;

    @SerializedName(value = "descripcion",alternate = {"description","Description","Descripcion"})
    public String description;
}
