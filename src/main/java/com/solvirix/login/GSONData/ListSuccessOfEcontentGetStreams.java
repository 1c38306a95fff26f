/*
 * Gson fills this wrapper from the JSON key listofgetstreams, the field name, with
 * ListOfEcontentGetStreams items. The list is null when that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfEcontentGetStreams {
    @Expose
    private List<ListOfEcontentGetStreams> listofgetstreams;

    {
        this.listofgetstreams = null;
    }

    public List<ListOfEcontentGetStreams> getListofgetstreams() {
        return this.listofgetstreams;
    }

    public void setListofgetstreams(List<ListOfEcontentGetStreams> List) {
        this.listofgetstreams = List;
    }
}
