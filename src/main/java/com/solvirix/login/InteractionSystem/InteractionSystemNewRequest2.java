package com.solvirix.login.InteractionSystem;

/**
 * PRIMARY ORDER → ENTRY: InteractionSystemNewRequest1 with CPAGE "Primary", which gives it its own
 * layout (a C & F spinner instead of area, retailer and budget), the PRIM* lines of Product_Unit,
 * PrimarySalesInsertUpdateString and PrimarySalesTab.
 */
public class InteractionSystemNewRequest2 extends InteractionSystemNewRequest1 {

    public InteractionSystemNewRequest2() {
        CPAGE = "Primary";
    }
}
