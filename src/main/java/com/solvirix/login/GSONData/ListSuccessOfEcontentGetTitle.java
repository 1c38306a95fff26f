/*
 * Holds the ListOfEcontentGetTitle items that Gson reads from the JSON key listofecontentgettitle.
 * A missing key leaves the list null, and the getter returns the stored list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfEcontentGetTitle {
    @Expose
    private List<ListOfEcontentGetTitle> listofecontentgettitle;

    {
        this.listofecontentgettitle = null;
    }

    public List<ListOfEcontentGetTitle> getListofecontentgettitle() {
        return this.listofecontentgettitle;
    }

    public void setListofecontentgettitle(List<ListOfEcontentGetTitle> List) {
        this.listofecontentgettitle = List;
    }
}
