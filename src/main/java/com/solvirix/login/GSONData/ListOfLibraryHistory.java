/*
 * Holds one book transaction for a library history list, with the exposed fields filled by Gson:
 * ids for the copy and the transaction, title, author, ISBN, type, ordering, three dates and an
 * image link. Eleven exposed Strings have getters and setters. The public RowIndexProcess field
 * sits outside Gson exposure and is read or written directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfLibraryHistory {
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
    /**
     * TransactionDate, DueDate and ReturnDate are kept as raw text, with no check that they are in
     * order. A null value in any of them is returned unchanged.
     */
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
     * Unlike the other exposed fields, ImageURLIS starts as an empty string. The class has an
     * implicit no-argument constructor that runs this initializer, so when the JSON omits the key
     * the getter returns "" rather than null.
     */
    @Expose
    private String ImageURLIS = "";

    public String getOrdering() {
        return Ordering;
    }
    public void setOrdering(String Ordering) {
        this.Ordering = Ordering;
    }

    public String getBookType() {
        return BookType;
    }
    public void setBookType(String BookType) {
        this.BookType = BookType;
    }

    public String getExtCode() {
        return ExtCode;
    }
    public void setExtCode(String ExtCode) {
        this.ExtCode = ExtCode;
    }

    public String getBookItemDetailId() {
        return BookItemDetailId;
    }
    public void setBookItemDetailId(String BookItemDetailId) {
        this.BookItemDetailId = BookItemDetailId;
    }

    public String getBookInOutTransactionId() {
        return BookInOutTransactionId;
    }
    public void setBookInOutTransactionId(String BookInOutTransactionId) {
        this.BookInOutTransactionId = BookInOutTransactionId;
    }

    public String getTitle() {
        return Title;
    }
    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }
    public void setTransactionDate(String TransactionDate) {
        this.TransactionDate = TransactionDate;
    }

    public String getDueDate() {
        return DueDate;
    }
    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }
    public void setReturnDate(String ReturnDate) {
        this.ReturnDate = ReturnDate;
    }

    public String getAuthor() {
        return Author;
    }
    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getISBN() {
        return ISBN;
    }
    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public String getImageURLIS() {
        return ImageURLIS;
    }
    public void setImageURLIS(String ImageURLIS) {
        this.ImageURLIS = ImageURLIS;
    }
}
