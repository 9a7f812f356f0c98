package stubserver

/** Every service of the replacement backend; each part of the app adds its own here. */
fun allServices(): List<Service> = listOf(
    AppApiService(),
    NotificationService(),
    AuthService(),
    MetadataApiService(),
    FormulaContentService(),
    PracticeService(),
    SyllabusService(),
    PastQuestionService(),
    TestSeriesService(),
    *theoryToolsServices().toTypedArray(),
    SubscriptionService(),
)

/** A server with every service registered, started on 127.0.0.1 on a free port. */
fun startAll(port: Int = 0): StubServer {
    val server = StubServer(port)
    allServices().forEach { server.register(it) }
    return server.start()
}
