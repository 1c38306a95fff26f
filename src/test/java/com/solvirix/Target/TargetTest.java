/*
 * Checks the target screens for login type S user 203 in module btn101. It checks the month's
 * figures per city, and per product for one city opened with extras. REM is TRGT minus ACHV in
 * each row, for example 70 − 18 = 52 for Surat. Surat's product rows add up to its city row:
 * targets 40 + 30 = 70, achievements 12 + 6 = 18, SCND 2.4 + 1.2 = 3.6.
 */
package com.solvirix.Target;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import com.solvirix.login.InteractionSystem.SalesScreens;
import com.solvirix.mlogin.R;

import org.junit.Test;

/** Login type S: the month's target and achievement by city, and by product for one city. */
public class TargetTest extends SalesScreens {

	@Test
	public void monthlyTargetByCity() throws Exception {
		openModule("S", "203", R.id.btn101);
		Activity a = start(Target_View.class).get();
		pick(a.findViewById(R.id.fromdate), 2024, 3, 17);
		// Picking the 17th still shows the first day of the month, so the screen works by whole
		// months.
		assertEquals("01-03-2024", ((Button) a.findViewById(R.id.fromdate)).getText().toString());
		a.findViewById(R.id.Submit).performClick();
		assertEquals("01/03/2024\nAhmedabad\nTRGT: 60\nACHV: 13\nREM: 47\nSCND(lt): 5\n01/03/2024\nSurat\nTRGT: 70\nACHV: 18\nREM: 52\nSCND(lt): 3.6\n",
				rows((ListView) a.findViewById(R.id.listLibrarySearchBook)));
	}

	@Test
	public void productTargetsOfACity() throws Exception {
		openModule("S", "203", R.id.btn101);
		// The extras repeat Surat's city row, with month 03 and year 2024 given separately.
		Activity a = start(Target_Sub.class, "CITYID", "2", "SALESMANID", "203", "DATE", "01/03/2024", "ACHIEVE", "18", "TARGET", "70",
				"REMAIN", "52", "SCNDR", "3.6", "CITY", "Surat", "MONTH", "03", "YEAR", "2024").get();
		assertEquals("Mango Drink\n200 ml\nTRGT: 40\nACHV: 12\nREM: 28\nSCND(lt): 2.4\nOrange Drink\n200 ml\nTRGT: 30\nACHV: 6\nREM: 24\nSCND(lt): 1.2\n",
				rows((ListView) a.findViewById(R.id.listLibraryBook)));
	}
}
