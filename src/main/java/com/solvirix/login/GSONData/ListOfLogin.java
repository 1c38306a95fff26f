/*
 * Holds the user record returned for a login, as Gson parses it: two user ids, a name, a type, an
 * extra user field, an admin flag, a contact person and a validity flag. All eight are exposed
 * Strings that start null. The getters are grouped before the setters.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfLogin {
    /**
     * UserIdP and UserId are separate fields, and neither is derived from the other.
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
    /**
     * IsAdmin and IsValidUser are flags held as text, not booleans. Compare them with the constant
     * on the left of equals, so that a null field does not throw.
     */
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

    public void setUserIdP(String UserIdP) {
        this.UserIdP = UserIdP;
    }
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
    public void setUser1(String User1) {
        this.User1 = User1;
    }
    public void setIsAdmin(String IsAdmin) {
        this.IsAdmin = IsAdmin;
    }
    public void setContactPerson(String ContactPerson) {
        this.ContactPerson = ContactPerson;
    }
    public void setIsValidUser(String IsValidUser) {
        this.IsValidUser = IsValidUser;
    }
}
