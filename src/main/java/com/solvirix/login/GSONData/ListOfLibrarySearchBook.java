/*
 * Holds one library catalogue search result that Gson fills in: item id, title, author,
 * publication, publication year, availability, ISBN and call number. All eight are exposed Strings
 * that start null, with one getter and one setter each.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfLibrarySearchBook {

    @Expose
    private String BookItemId = null;
    @Expose
    private String Title = null;
    @Expose
    private String Author = null;
    @Expose
    private String Publication = null;
    /**
     * PubYear is text, so comparing years as strings only works while every value has the same
     * number of digits.
     */
    @Expose
    private String PubYear = null;
    /**
     * Available holds whatever text the JSON carried, and the caller decides what that text means.
     */
    @Expose
    private String Available = null;
    @Expose
    private String ISBN = null;

    @Expose
    private String CallNumber = null;

    public String getBookItemId() {
        return BookItemId;
    }

    public void setBookItemId(String BookItemId) {
        this.BookItemId = BookItemId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getPublication() {
        return Publication;
    }

    public void setPublication(String Publication) {
        this.Publication = Publication;
    }

    public String getPubYear() {
        return PubYear;
    }

    public void setPubYear(String PubYear) {
        this.PubYear = PubYear;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String Available) {
        this.Available = Available;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public String getCallNumber() {
        return CallNumber;
    }

    public void setCallNumber(String CallNumber) {
        this.CallNumber = CallNumber;
    }
}
