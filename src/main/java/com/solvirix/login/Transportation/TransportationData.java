/*
 * Holds one notice row's date, title, index text and image address as public strings; each new
 * instance gets fixed sample values.
 */
package com.solvirix.login.Transportation;

public class TransportationData {
	
	public String DateOfNotice="";
	public String Title="";
	public String Index="";
	public String ImageUrl="";
	
	public TransportationData() {
		
		this.DateOfNotice="17 FEB 1995 10:50";
		this.Title="Title of notice may be 2 line";
		this.Index="- Appendix 1.0";
		this.ImageUrl="http://photos.example/wp-content/uploads/2012/01/20110124-WildlifePhotographerofTheYear.jpg";
		
		
	}		    
		

}
