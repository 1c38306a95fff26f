/*
 * Wraps the array under the JSON key listofinteractiondetail as
 * ListOfInteractionSystemRequestInteractionDetail items. The key comes from the short field name,
 * not from the class name. The list is null until Gson or the setter fills it, and the getter
 * returns it directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionSystemRequestInteractionDetail {
    @Expose
    private List<ListOfInteractionSystemRequestInteractionDetail> listofinteractiondetail;

    {
        this.listofinteractiondetail = null;
    }

    public List<ListOfInteractionSystemRequestInteractionDetail> getListofinteractiondetail() {
        return this.listofinteractiondetail;
    }

    public void setListofinteractiondetail(List<ListOfInteractionSystemRequestInteractionDetail> List) {
        this.listofinteractiondetail = List;
    }
}
