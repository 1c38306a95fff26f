/*
 * Gson fills DistributorId and Distributor from identically named JSON keys. The
 * RequestDistributor accessors read and write those two fields, and setRequestDistributorId stores
 * its argument in DistributorId.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionDistributor
{
@Expose
private String DistributorId = null;
@Expose
private String Distributor = null;

public String getRequestDistributorId() { return DistributorId; }

public void setRequestDistributorId(String Distributor) { DistributorId = Distributor; }

public String getRequestDistributor() { return Distributor; }

public void setRequestDistributor(String Distributor) { this.Distributor = Distributor; }
}
