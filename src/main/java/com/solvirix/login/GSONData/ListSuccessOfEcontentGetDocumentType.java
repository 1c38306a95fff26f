/*
 * Wraps the array under the JSON key listofecontentgetdocumenttype as
 * ListOfEcontentGetDocumentType items. The list stays null until Gson or the setter fills it, and
 * the getter returns it without copying.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfEcontentGetDocumentType {
    @Expose
    private List<ListOfEcontentGetDocumentType> listofecontentgetdocumenttype;

    {
        this.listofecontentgetdocumenttype = null;
    }

    public List<ListOfEcontentGetDocumentType> getListofecontentgetdocumenttype() {
        return this.listofecontentgetdocumenttype;
    }

    public void setListofecontentgetdocumenttype(List<ListOfEcontentGetDocumentType> List) {
        this.listofecontentgetdocumenttype = List;
    }
}
