package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofaddacceptrejection"; null when that key is absent.
 */
public class ListSuccessOfPlacementAddAcceptRejection {
    @Expose
    private List<ListOfPlacementAddAcceptRejection> listofaddacceptrejection = null;

    public List<ListOfPlacementAddAcceptRejection> getListofaddacceptrejection() {
        return listofaddacceptrejection;
    }

    public void setListofaddacceptrejection(List<ListOfPlacementAddAcceptRejection> listofaddacceptrejection) {
        this.listofaddacceptrejection = listofaddacceptrejection;
    }
}
