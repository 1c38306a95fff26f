/*
 * Holds one library copy that Gson fills in: its item detail id, accession number, external code,
 * item type, location, call number, status, library location and due date. All nine fields are
 * exposed Strings that start null, each with a plain getter and setter.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfLibraryBook {

    @Expose
    private String BookItemDetailId = null;
    @Expose
    private String AccNo = null;
    @Expose
    private String ExtCode = null;
    @Expose
    private String ItemType = null;
    /**
     * Location and LibraryLocation are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    @Expose
    private String Location = null;

    @Expose
    private String CallNumber = null;
    /**
     * Status and DueDate are stored as text and never interpreted here, so a null DueDate is
     * passed straight through to callers.
     */
    @Expose
    private String Status = null;
    @Expose
    private String LibraryLocation = null;
    @Expose
    private String DueDate = null;

    public String getBookItemDetailId() {
        return BookItemDetailId;
    }
    public void setBookItemDetailId(String BookItemDetailId) {
        this.BookItemDetailId = BookItemDetailId;
    }

    public String getAccNo() {
        return AccNo;
    }
    public void setAccNo(String AccNo) {
        this.AccNo = AccNo;
    }

    public String getExtCode() {
        return ExtCode;
    }
    public void setExtCode(String ExtCode) {
        this.ExtCode = ExtCode;
    }

    public String getItemType() {
        return ItemType;
    }
    public void setItemType(String ItemType) {
        this.ItemType = ItemType;
    }

    public String getLocation() {
        return Location;
    }
    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getCallNumber() {
        return CallNumber;
    }
    public void setCallNumber(String CallNumber) {
        this.CallNumber = CallNumber;
    }

    public String getStatus() {
        return Status;
    }
    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getLibraryLocation() {
        return LibraryLocation;
    }
    public void setLibraryLocation(String LibraryLocation) {
        this.LibraryLocation = LibraryLocation;
    }

    public String getDueDate() {
        return DueDate;
    }
    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }
}
