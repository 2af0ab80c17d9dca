/*
 * Extends ResponseUserExists with six fields read from the keys descripcion, brand, departamento,
 * html, idsize and store. Each field has a getter and setter, and because the fields are also
 * public they can be read or written directly.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.io.Serializable;

/**
 * Gson binds superclass fields as well, so the fields inherited from ResponseUserExists are filled
 * from the same JSON object.
 */
public class ResponseGuiadeTallas extends ResponseUserExists implements Serializable {
    @SerializedName("descripcion")
    public String descripcion;
    @SerializedName("brand")
    public String brand;
    @SerializedName("departamento")
    public String departamento;
    /**
     * Holds markup as plain text; nothing here parses or escapes it.
     */
    @SerializedName("html")
    public String html;
    /**
     * A boxed Integer, so a missing idsize stays null rather than becoming 0.
     */
    @SerializedName("idsize")
    public Integer idsize;
    @SerializedName("store")
    public String store;

    public Integer getIdsize() {
        return idsize;
    }

    public void setIdsize(Integer idsize) {
        this.idsize = idsize;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
