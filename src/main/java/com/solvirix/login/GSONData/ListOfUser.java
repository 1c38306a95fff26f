/*
 * Holds one user record deserialized by Gson: user type, username and password, all kept as
 * strings behind plain getters and setters, and each null until set or read.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfUser {
    @Expose
    private String UserType;
    @Expose
    private String Username;
    @Expose
    private String Password;

    {
        this.UserType = null;
        this.Username = null;
        this.Password = null;
    }

    public String getUserType() {
        return this.UserType;
    }

    public void setUserType(String userType) {
        this.UserType = userType;
    }

    public String getUsername() {
        return this.Username;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public String getPassword() {
        return this.Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }
}
