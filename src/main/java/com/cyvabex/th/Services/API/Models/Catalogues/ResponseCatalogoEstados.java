/*
 * Response that carries a list of state entries on top of the inherited ResponseUserExists fields.
 */
package com.cyvabex.th.Services.API.Models.Catalogues;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.io.Serializable;
import java.util.List;

public class ResponseCatalogoEstados extends ResponseUserExists {
    List<Estado> data;

    public List<Estado> getData() {
        return data;
    }

    /**
     * Serializable key/name pair; the empty constructor leaves both fields null, and the
     * two-argument one sets both.
     */
    public static class Estado implements Serializable {
        String key;
        String name;

        public Estado() {
        }

        public Estado(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
