/*
 * Extends ResponseUserExists with a data field holding a list of StyleQuiz entries, exposed
 * through a getter and setter.
 */
package com.cyvabex.th.Services.API.Models.StyleQuestionnaire;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.util.List;

public class ResponseGetStyleQuiz extends ResponseUserExists {
    List<StyleQuiz> data;

    public List<StyleQuiz> getData() {
        return data;
    }

    public void setData(List<StyleQuiz> data) {
        this.data = data;
    }
}
