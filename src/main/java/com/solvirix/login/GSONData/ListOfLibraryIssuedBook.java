package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Same shape as ListOfLibraryHistory, but a separate type. A change to one does not carry over to
 * the other.
 */
public class ListOfLibraryIssuedBook {

    /**
     * RowIndexProcess is public and not exposed, so it is never sent or received through the
     * Expose-filtered Gson path.
     */
    public String RowIndexProcess = "";

    @Expose
    private String Ordering = null;
    @Expose
    private String BookType = null;
    @Expose
    private String ExtCode = null;
    @Expose
    private String BookItemDetailId = null;
    @Expose
    private String BookInOutTransactionId = null;
    @Expose
    private String Title = null;
    @Expose
    private String TransactionDate = null;
    @Expose
    private String DueDate = null;
    @Expose
    private String ReturnDate = null;
    @Expose
    private String Author = null;
    @Expose
    private String ISBN = null;
    /**
     * Defaults to an empty string so that a missing image key gives an empty value rather than
     * null.
     */
    @Expose
    private String ImageURLIS = "";

    public String getOrdering() {
        return Ordering;
    }

    public void setOrdering(String MyOrdering) {
        this.Ordering = MyOrdering;
    }

    public String getBookType() {
        return BookType;
    }

    public void setBookType(String MyBookType) {
        this.BookType = MyBookType;
    }

    public String getExtCode() {
        return ExtCode;
    }

    public void setExtCode(String MyExtCode) {
        this.ExtCode = MyExtCode;
    }

    public String getBookItemDetailId() {
        return BookItemDetailId;
    }

    public void setBookItemDetailId(String MyBookItemDetailId) {
        this.BookItemDetailId = MyBookItemDetailId;
    }

    public String getBookInOutTransactionId() {
        return BookInOutTransactionId;
    }

    public void setBookInOutTransactionId(String MyBookInOutTransactionId) {
        this.BookInOutTransactionId = MyBookInOutTransactionId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String MyTitle) {
        this.Title = MyTitle;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String MyTransactionDate) {
        this.TransactionDate = MyTransactionDate;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String MyDueDate) {
        this.DueDate = MyDueDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String MyReturnDate) {
        this.ReturnDate = MyReturnDate;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String MyAuthor) {
        this.Author = MyAuthor;
    }

    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String MyISBN) {
        this.ISBN = MyISBN;
    }

    public String getImageURLIS() {
        return ImageURLIS;
    }

    public void setImageURLIS(String MyImageURLIS) {
        this.ImageURLIS = MyImageURLIS;
    }
}
