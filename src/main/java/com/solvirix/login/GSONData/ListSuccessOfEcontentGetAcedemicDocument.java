/*
 * Gson reads ListOfEcontentGetAcedemicDocument items from the JSON key
 * listofecontentgetacademicdocument. That key is spelled "academic", unlike the class name,
 * because the field name decides it.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfEcontentGetAcedemicDocument {
    @Expose
    private List<ListOfEcontentGetAcedemicDocument> listofecontentgetacademicdocument;

    {
        this.listofecontentgetacademicdocument = null;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object. The list
     * is null if the key was missing.
     */
    public List<ListOfEcontentGetAcedemicDocument> getListofecontentgetacademicdocument() {
        return this.listofecontentgetacademicdocument;
    }

    public void setListofecontentgetacademicdocument(List<ListOfEcontentGetAcedemicDocument> List) {
        this.listofecontentgetacademicdocument = List;
    }
}
