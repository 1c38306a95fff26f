package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Library history row. RowIndexProcess is public and not exposed, so Gson with the Expose filter
 * neither reads nor writes it.
 */
public class ListOfLibraryHistory {
    /**
     * Starts empty rather than null, so string comparisons on it need no null check until
     * something assigns null.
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
     * Unlike the other fields, ImageURLIS defaults to an empty string. It stays empty when the
     * JSON omits the key, but becomes null if the JSON holds an explicit null.
     */
    @Expose
    private String ImageURLIS = "";

    public String getOrdering() {
        return Ordering;
    }
    public void setOrdering(String Ordering_) {
        this.Ordering = Ordering_;
    }

    public String getBookType() {
        return BookType;
    }
    public void setBookType(String BookType_) {
        this.BookType = BookType_;
    }

    public String getExtCode() {
        return ExtCode;
    }
    public void setExtCode(String ExtCode_) {
        this.ExtCode = ExtCode_;
    }

    public String getBookItemDetailId() {
        return BookItemDetailId;
    }
    public void setBookItemDetailId(String BookItemDetailId_) {
        this.BookItemDetailId = BookItemDetailId_;
    }

    public String getBookInOutTransactionId() {
        return BookInOutTransactionId;
    }
    public void setBookInOutTransactionId(String BookInOutTransactionId_) {
        this.BookInOutTransactionId = BookInOutTransactionId_;
    }

    public String getTitle() {
        return Title;
    }
    public void setTitle(String Title_) {
        this.Title = Title_;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }
    public void setTransactionDate(String TransactionDate_) {
        this.TransactionDate = TransactionDate_;
    }

    public String getDueDate() {
        return DueDate;
    }
    public void setDueDate(String DueDate_) {
        this.DueDate = DueDate_;
    }

    public String getReturnDate() {
        return ReturnDate;
    }
    public void setReturnDate(String ReturnDate_) {
        this.ReturnDate = ReturnDate_;
    }

    public String getAuthor() {
        return Author;
    }
    public void setAuthor(String Author_) {
        this.Author = Author_;
    }

    public String getISBN() {
        return ISBN;
    }
    public void setISBN(String ISBN_) {
        this.ISBN = ISBN_;
    }

    public String getImageURLIS() {
        return ImageURLIS;
    }
    public void setImageURLIS(String ImageURLIS_) {
        this.ImageURLIS = ImageURLIS_;
    }
}
