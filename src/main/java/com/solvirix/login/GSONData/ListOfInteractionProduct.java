/*
 * Gson fills ProductId and Product from identically named JSON keys. getRequestProductId and
 * getProductName, with their setters, read and write those two fields.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionProduct
{
@Expose
private String ProductId = null;
@Expose
private String Product = null;

public String getRequestProductId() { return ProductId; }

public void setRequestProductId(String ProductId) { this.ProductId = ProductId; }

public String getProductName() { return Product; }

public void setProductName(String Product) { this.Product = Product; }
}
