/*
 * Wraps one string read from the JSON key TrainingTips, left null when that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfHomeContentTIPS
{
@Expose
private String TrainingTips = null;

public String getTrainingTips() { return TrainingTips; }

public void setTrainingTips(String trainingTips) { TrainingTips = trainingTips; }
}
