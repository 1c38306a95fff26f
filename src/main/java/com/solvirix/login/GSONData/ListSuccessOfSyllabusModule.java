package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofsyllabusmodule"; null when that key is absent.
 */
public class ListSuccessOfSyllabusModule {
    @Expose
    private List<ListOfSyllabusModule> listofsyllabusmodule = null;

    public List<ListOfSyllabusModule> getListofsyllabusmodule() {
        return listofsyllabusmodule;
    }

    public void setListofsyllabusmodule(List<ListOfSyllabusModule> listofsyllabusmodule) {
        this.listofsyllabusmodule = listofsyllabusmodule;
    }
}
