package com.solvirix.mlogin;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Base of the tests that talk to the stand-in web service: it runs, with its seed tables fresh, during each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {

	@Before
	public void startStubServer() throws Exception {
		StubServer.start();
		StubServer.reset();
	}

	@AfterClass
	public static void stopStubServer() {
		StubServer.stop();
	}
}
