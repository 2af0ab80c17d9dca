/*
 * Gson model of a gift form's fields: alias, email and its confirmation, send date, message and
 * full name. It is filled only through the constructor and read through getters.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentAttachments implements Serializable {

    /**
     * The JSON keys are capitalised, and some contain spaces, so they must be matched exactly as
     * written in these annotations.
     */
    @SerializedName("Alias")

    private String Alias;
    @SerializedName("Confirmar Email")

    private String Confirmar_Email;
    @SerializedName("Email")

    private String Email;
    @SerializedName("Fecha de envio")

    private String Fecha_de_envio;
    @SerializedName("Mensaje")

    private String Mensaje;
    @SerializedName("Nombre y apellidos")

    private String Nombre_y_apellidos;

    /**
     * All six parameters are Strings in a fixed order, so passing them in the wrong order compiles
     * without error and stores values under the wrong keys.
     */
    public ContentAttachments(String alias, String confirmar_Email, String email, String fecha_de_envio, String mensaje, String nombre_y_apellidos) {
        Alias = alias;
        Confirmar_Email = confirmar_Email;
        Email = email;
        Fecha_de_envio = fecha_de_envio;
        Mensaje = mensaje;
        Nombre_y_apellidos = nombre_y_apellidos;
    }

    public String getAlias() {
        return Alias;
    }

    public String getConfirmar_Email() {
        return Confirmar_Email;
    }

    public String getEmail() {
        return Email;
    }

    public String getFecha_de_envio() {
        return Fecha_de_envio;
    }

    public String getMensaje() {
        return Mensaje;
    }

    public String getNombre_y_apellidos() {
        return Nombre_y_apellidos;
    }
}
