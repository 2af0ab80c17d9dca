/*
 * Holds a category's name, query, banners and id as public Serializable fields; Gson reads each
 * from its lowercase key or capitalized alternate and writes the lowercase key.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Banner.Banner;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    @SerializedName(alternate = {"Name"}, value = "name")
    public String name;

    @SerializedName(alternate = {"Query"}, value = "query")
    public String query;

    @SerializedName(alternate = {"Banners"}, value = "banners")
    public List<Banner> banners;

    @SerializedName(alternate = {"Id"}, value = "id")
    public String id;
}
