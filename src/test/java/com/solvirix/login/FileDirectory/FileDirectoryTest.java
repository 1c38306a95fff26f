/*
 * Robolectric tests of the FileDirectory screen, which unpacks the zip named by the FULLPATH extra
 * and lists its contents folder by folder. Each test writes a small zip into the app's files
 * directory, opens the screen on it and reads the rows back through rows. The first test also
 * walks into a folder, opens a file and backs out.
 */
package com.solvirix.login.FileDirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FileDirectoryTest extends StubServerTest {

	/**
	 * Views come from the adapter itself, so every row is read whether or not the list has laid it
	 * out.
	 */
	private static String rows(ListView l) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			b.append(texts(l.getAdapter().getView(i, null, l)));
		return b.toString();
	}

	@Test
	public void aDownloadedZipIsUnpackedAndBrowsedFolderByFolder() throws Exception {
		File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Unit1.zip");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			for (String name : new String[] {"slides/", "slides/intro.pdf", "syllabus.txt"}) {
				z.putNextEntry(new ZipEntry(name));
				// Folder entries get no bytes, and each file holds its own name.
				z.write(name.endsWith("/") ? new byte[0] : name.getBytes());
				z.closeEntry();
			}
		}
		FileDirectory a = Robolectric.buildActivity(FileDirectory.class,
				new Intent().putExtra("TITLE", ".ZIP Directory").putExtra("FULLPATH", zip.getPath())).setup().get();
		ListView l = a.findViewById(R.id.listFile_Directory);
		TextView title = a.findViewById(R.id.maintopicname);
		waitFor(() -> l.getAdapter() != null);
		// The title is the zip's name without .zip, not the TITLE extra.
		assertEquals("Unit1", title.getText());
		String root = rows(l);
		assertTrue(root, root.contains("slides\nFOLDER\n") && root.contains("syllabus.txt\nTXT\n"));

		// The listing order of folder and file is not relied on; the folder's position is taken
		// from the text.
		int folder = root.startsWith("slides") ? 0 : 1;
		l.performItemClick(null, folder, folder);
		assertEquals("slides", title.getText());
		assertEquals("intro.pdf\nPDF\n", rows(l));
		l.performItemClick(null, 0, 0);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		// The zip is unpacked into a folder named after it.
		assertTrue(view.getData().getPath().endsWith("Unit1/slides/intro.pdf"));

		// Back from a folder returns to its parent, and back at the root finishes the screen.
		a.onBackPressed();
		assertEquals("Unit1", title.getText());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aZipWithoutFolderEntriesIsUnpackedWhole() throws Exception {
		File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Unit2.zip");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			for (String name : new String[] {"unit/slides/intro.pdf", "syllabus.txt"}) {
				// No "unit/" entry is written, yet a unit folder is listed, built from the file
				// path.
				z.putNextEntry(new ZipEntry(name));
				z.write(name.getBytes());
				z.closeEntry();
			}
		}
		FileDirectory a = Robolectric.buildActivity(FileDirectory.class,
				new Intent().putExtra("TITLE", ".ZIP Directory").putExtra("FULLPATH", zip.getPath())).setup().get();
		ListView l = a.findViewById(R.id.listFile_Directory);
		waitFor(() -> l.getAdapter() != null);
		String root = rows(l);
		assertTrue(root, root.contains("unit\nFOLDER\n") && root.contains("syllabus.txt\nTXT\n"));
	}
}
