/*
 * Wraps the array under the JSON key listofexamtype as ListOfExamType items. The list is null
 * until Gson or the setter fills it, and the getter returns it directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfExamType {
    @Expose
    private List<ListOfExamType> listofexamtype;

    {
        this.listofexamtype = null;
    }

    public List<ListOfExamType> getListofexamtype() {
        return this.listofexamtype;
    }

    public void setListofexamtype(List<ListOfExamType> listofexamtype) {
        this.listofexamtype = listofexamtype;
    }
}
