/*
 * The login answer, filled by field name. LoginActivity accepts only success "1" and then stores
 * the token, name and email; otherwise it shows the message.
 */
package com.lorrator.sihantaias.model.AuthModel;

public class LoginModel {
    private String success;
    private String message;
    private String token;
    private String name;
    private String email;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
