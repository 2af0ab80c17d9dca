package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Each field is annotated with a lower-case key and a capitalized alternate key.
 */
public class Category implements Serializable {

    @JsonField(alternate = {"Name"}, value = "name")
    public String name;

    @JsonField(alternate = {"Query"}, value = "query")
    public String query;

    @JsonField(alternate = {"Banners"}, value = "banners")
    public List<Banner> banners;

    @JsonField(alternate = {"Id"}, value = "id")
    public String id;
}
