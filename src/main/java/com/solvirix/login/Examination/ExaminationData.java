/*
 * Holds fixed sample values for one notice: a date-time label, a title, an index label and an
 * image address.
 */
package com.solvirix.login.Examination;

public class ExaminationData {
	public String DateOfNotice="17 FEB 1995 10:50";
	public String Title="Title of notice may be 2 line";
	public String Index="- Appendix 1.0";
	public String ImageUrl="http://media.example/wp-content/uploads/2012/01/20110124-WildlifePhotographerofTheYear.jpg";
}
