/*
 * Serializable contact-form record with six string fields that Gson maps from Spanish-labelled
 * JSON keys. Camel-case and snake-case alternates are also accepted. The values are set once in
 * the constructor and read through the getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactForm implements Serializable {

    /**
     * Gson writes the value key and, when reading, accepts either that key or any listed
     * alternate.
     */
    @SerializedName(value = "Alias", alternate = {"alias"})
    private String alias;

    @SerializedName(value = "Confirmar Email",alternate = {"confirmarEmail", "confirmar_email"})
    private String confirmEmail;

    @SerializedName(value = "Email", alternate= {"email"})
    private String email;

    /**
     * The send date is kept as raw text; no date parsing takes place here.
     */
    @SerializedName(value = "Fecha de envio", alternate = {"fechaEnvio", "fecha_de_envio"})
    private String sendDate;

    @SerializedName(value = "Mensaje", alternate = {"mensaje"})
    private String message;

    @SerializedName(value = "Nombre y apellidos", alternate = {"nombreApellidos", "nombre_y_apellidos"})
    private String fullName;

    public ContactForm(String alias, String confirmEmail, String email, String sendDate, String message, String fullName) {
        this.alias = alias;
        this.confirmEmail = confirmEmail;
        this.email = email;
        this.sendDate = sendDate;
        this.message = message;
        this.fullName = fullName;
    }

    public final String getAlias() {
        return alias;
    }

    public final String getEmail() {
        return email;
    }

    public final String getSendDate() {
        return sendDate;
    }

    public final String getMessage() {
        return message;
    }

    public final String getFullName() {
        return fullName;
    }
}
