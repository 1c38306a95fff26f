/*
 * Holds one training request entry as two String fields, the topic imparted and a date under the
 * key TDate, filled by Gson and null when absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfRequestData {
    @Expose
    private String TopicImparted = null;
    @Expose
    private String TDate = null;

    public String getTopicImparted() {
        return TopicImparted;
    }

    public void setTopicImparted(String topicImparted) {
        TopicImparted = topicImparted;
    }

    public String getTDate() {
        return TDate;
    }

    public void setTDate(String TDate) {
        this.TDate = TDate;
    }
}
