/*
 * Holds one interaction entry tied to a request, as Gson deserializes it: who interacted, what
 * they wrote, when, and two ids that link it to a request. All five fields are exposed Strings
 * that start null and are stored without checks.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionSystemRequestInteractionDetail {

    @Expose
    private String InteractorName = null;
    @Expose
    private String InteractionDetail = null;
    /**
     * RequestSubId and RequestMainId are kept as opaque text, so compare them with equals rather
     * than as numbers or with ==.
     */
    @Expose
    private String RequestSubId = null;
    @Expose
    private String InteractionDate = null;
    @Expose
    private String RequestMainId = null;

    public String getInteractorName() {
        return InteractorName;
    }

    public void setInteractorName(String interactorName) {
        this.InteractorName = interactorName;
    }

    public String getInteractionDetail() {
        return InteractionDetail;
    }

    public void setInteractionDetail(String interactionDetail) {
        this.InteractionDetail = interactionDetail;
    }

    public String getRequestSubId() {
        return RequestSubId;
    }

    public void setRequestSubId(String requestSubId) {
        this.RequestSubId = requestSubId;
    }

    public String getInteractionDate() {
        return InteractionDate;
    }

    public void setInteractionDate(String interactionDate) {
        this.InteractionDate = interactionDate;
    }

    public String getRequestMainId() {
        return RequestMainId;
    }

    public void setRequestMainId(String requestMainId) {
        this.RequestMainId = requestMainId;
    }
}
