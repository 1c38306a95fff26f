/*
 * Names one e-content stream by its ID, full name and short name, read by Gson into Strings that
 * are null when absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfEcontentGetStreams
{
	/**
	 * The key is StreamID with a capital D, unlike StreamId in the other e-content records.
	 */
	@Expose
	private String StreamID = null;
	@Expose
	private String StreamName = null;
	@Expose
	private String StreamShortName = null;
	public String getStreamID() {
		return StreamID;
	}
	public void setStreamID(String streamID) {
		StreamID = streamID;
	}
	public String getStreamName() {
		return StreamName;
	}
	public void setStreamName(String streamName) {
		StreamName = streamName;
	}
	public String getStreamShortName() {
		return StreamShortName;
	}
	public void setStreamShortName(String streamShortName) {
		StreamShortName = streamShortName;
	}
	
	
}
