/*
 * Holds four public string fields, each preset to fixed text, for a notice's date, title, index
 * and image address.
 */
package com.solvirix.login.Library;

public class LibraryData {

	public LibraryData() {
	}

	public String DateOfNotice="17 FEB 1995 10:50";
	public String Title="Title of notice may be 2 line";
	public String Index="- Appendix 1.0";
	public String ImageUrl="http://www.photos.example/wp-content/uploads/2012/01/20110124-WildlifePhotographerofTheYear.jpg";
}
