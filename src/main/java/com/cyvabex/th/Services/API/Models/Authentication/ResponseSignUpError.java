/*
 * Holds an errors value of any JSON shape as an untyped Object, with a getter and setter.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class ResponseSignUpError {
        Object errors;

        public Object getErrors() {
            return errors;
        }
        public void setErrors(Object errors) {
            this.errors = errors;
        }
}
