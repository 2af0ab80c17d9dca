package com.cyvabex.th.Services.API.Models.StyleQuestionnaire;

public class StyleQuiz {
}
