package unnamed;

import java.io.Serializable;

/**
 * Each field also accepts the key names in its alternate list, covering case and English or
 * Spanish variants.
 */
public class Product3 extends BaseResponse implements Serializable{

    @ApiField(value = "idsize",alternate = {"Idsize","idSize","IdSize"})
    public Integer idSize;

    @ApiField(value = "store",alternate = {"Store"})
    public String store;

    @ApiField(value = "brand",alternate = {"Brand"})
    public String brand;

    @ApiField(value = "departamento",alternate = {"department","Department","Departamento"})
    public String department;

    @ApiField(value = "html",alternate = {"Html"})
    public String html;

    @ApiField(value = "descripcion",alternate = {"description","Description","Descripcion"})
    public String description;
}
