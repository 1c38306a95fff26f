/*
 * Carries one upcoming tip from JSON as two strings, SR and Tips, read and written through plain
 * accessors. Both start null and stay null if their keys are absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfUpcomingTips {
    @Expose
    private String SR;
    @Expose
    private String Tips;

    {
        this.SR = null;
        this.Tips = null;
    }

    public String getSR() {
        return this.SR;
    }

    public void setSR(String sr) {
        this.SR = sr;
    }

    public String getTips() {
        return this.Tips;
    }

    public void setTips(String tips) {
        this.Tips = tips;
    }
}
