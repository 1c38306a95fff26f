package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Login response row. IsAdmin and IsValidUser arrive as text, so checks must compare strings
 * rather than booleans.
 */
public class ListOfLogin {
    /**
     * UserIdP and UserId are distinct fields, and each must be read under its own name.
     */
    @Expose
    private String UserIdP = null;
    @Expose
    private String UserId = null;
    @Expose
    private String UserName = null;

    @Expose
    private String UserType = null;
    @Expose
    private String User1 = null;
    @Expose
    private String IsAdmin = null;
    @Expose
    private String ContactPerson = null;
    @Expose
    private String IsValidUser = null;

    public String getUserIdP() {
        return UserIdP;
    }
    public String getUserId() {
        return UserId;
    }
    public String getUserName() {
        return UserName;
    }
    public String getUserType() {
        return UserType;
    }
    public String getUser1() {
        return User1;
    }
    public String getIsAdmin() {
        return IsAdmin;
    }
    public String getContactPerson() {
        return ContactPerson;
    }
    public String getIsValidUser() {
        return IsValidUser;
    }

    public void setUserIdP(String MyUserIdP) {
        this.UserIdP = MyUserIdP;
    }
    public void setUserId(String MyUserId) {
        this.UserId = MyUserId;
    }
    public void setUserName(String MyUserName) {
        this.UserName = MyUserName;
    }
    public void setUserType(String MyUserType) {
        this.UserType = MyUserType;
    }
    public void setUser1(String MyUser1) {
        this.User1 = MyUser1;
    }
    public void setIsAdmin(String MyIsAdmin) {
        this.IsAdmin = MyIsAdmin;
    }
    public void setContactPerson(String MyContactPerson) {
        this.ContactPerson = MyContactPerson;
    }
    public void setIsValidUser(String MyIsValidUser) {
        this.IsValidUser = MyIsValidUser;
    }
}
