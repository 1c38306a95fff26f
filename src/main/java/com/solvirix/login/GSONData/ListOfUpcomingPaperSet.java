/*
 * Holds one document entry for Gson: a title, an id and an extension. Each is a String that stays
 * null when its key is absent, and the accessors pass values through unchanged.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfUpcomingPaperSet {

    @Expose
    private String FileTitle = null;

    @Expose
    private String DocumentId = null;

    /**
     * Extension is raw text, kept with or without a leading dot exactly as sent.
     */
    @Expose
    private String Extension = null;



    public String getFileTitle() {
        return FileTitle;
    }

    public void setFileTitle(String fileTitle) {
        FileTitle = fileTitle;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }
}
