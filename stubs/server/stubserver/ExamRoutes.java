package stubserver;

/** Examination requests (jwsExam.aspx); filled by a later helper. */
class ExamRoutes {

	static void register(StubServer s) {
	}
}
