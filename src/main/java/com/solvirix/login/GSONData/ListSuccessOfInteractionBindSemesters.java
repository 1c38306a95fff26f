/*
 * Wraps the array under the JSON key listofbindsemester, the field name, as
 * ListOfInteractionBindSemesters items. The list is null until Gson or the setter fills it, so
 * callers must check for null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionBindSemesters {
    @Expose
    private List<ListOfInteractionBindSemesters> listofbindsemester;

    {
        this.listofbindsemester = null;
    }

    public List<ListOfInteractionBindSemesters> getListofbindsemester() {
        return this.listofbindsemester;
    }

    public void setListofbindsemester(List<ListOfInteractionBindSemesters> list) {
        this.listofbindsemester = list;
    }
}
