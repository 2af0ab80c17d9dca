package unnamed;

import java.io.Serializable;

public class FeedbackReport implements Serializable {
    /**
     * Each field is named by a lowercase value with a capitalized alternate. Score is boxed, so it
     * may be null.
     */
    @mn7(alternate = {"Build"}, value = "build")
    String build;
    @mn7(alternate = {"Comment"}, value = "comment")
    String comment;
    @mn7(alternate = {"Email"}, value = "email")
    String email;
    @mn7(alternate = {"Os"}, value = "os")
    String os;
    @mn7(alternate = {"OsVersion"}, value = "osVersion")
    String osVersion;
    @mn7(alternate = {"Score"}, value = "score")
    Integer score;
}
