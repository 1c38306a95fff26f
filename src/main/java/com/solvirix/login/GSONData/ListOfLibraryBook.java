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
    @Expose
    private String Location = null;

    @Expose
    private String CallNumber = null;
    @Expose
    private String Status = null;
    @Expose
    private String LibraryLocation = null;
    @Expose
    private String DueDate = null;

    public String getBookItemDetailId() {
        return BookItemDetailId;
    }
    public void setBookItemDetailId(String BookItemDetailId_) {
        this.BookItemDetailId = BookItemDetailId_;
    }

    public String getAccNo() {
        return AccNo;
    }
    public void setAccNo(String AccNo_) {
        this.AccNo = AccNo_;
    }

    public String getExtCode() {
        return ExtCode;
    }
    public void setExtCode(String ExtCode_) {
        this.ExtCode = ExtCode_;
    }

    public String getItemType() {
        return ItemType;
    }
    public void setItemType(String ItemType_) {
        this.ItemType = ItemType_;
    }

    public String getLocation() {
        return Location;
    }
    public void setLocation(String Location_) {
        this.Location = Location_;
    }

    public String getCallNumber() {
        return CallNumber;
    }
    public void setCallNumber(String CallNumber_) {
        this.CallNumber = CallNumber_;
    }

    public String getStatus() {
        return Status;
    }
    public void setStatus(String Status_) {
        this.Status = Status_;
    }

    public String getLibraryLocation() {
        return LibraryLocation;
    }
    public void setLibraryLocation(String LibraryLocation_) {
        this.LibraryLocation = LibraryLocation_;
    }

    public String getDueDate() {
        return DueDate;
    }
    public void setDueDate(String DueDate_) {
        this.DueDate = DueDate_;
    }
}
