/*
 * Firebase Crashlytics report model types (served, firebase-crashlytics) under the renamed package
 * the merged app routers use, with factory functions in the constructor form those callers write:
 * each builds the served AutoValue model through its builder.
 */
package report

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

typealias CrashReport = CrashlyticsReport
typealias BinaryImage = CrashlyticsReport.Session.Event.Application.Execution.BinaryImage
typealias BuildIdMapping = CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch
typealias ReportFile = CrashlyticsReport.FilesPayload.File

fun BinaryImage(baseAddress: Long, size: Long, name: String, uuid: String?): BinaryImage =
    BinaryImage.builder().setBaseAddress(baseAddress).setSize(size).setName(name).setUuid(uuid).build()

fun BuildIdMapping(arch: String, libraryName: String, buildId: String): BuildIdMapping =
    BuildIdMapping.builder().setArch(arch).setLibraryName(libraryName).setBuildId(buildId).build()

fun ReportFile(filename: String, contents: ByteArray): ReportFile =
    ReportFile.builder().setFilename(filename).setContents(contents).build()

typealias ThreadData = CrashlyticsReport.Session.Event.Application.Execution.Thread

@Suppress("UNCHECKED_CAST")
fun ThreadData(importance: Int, name: String, frames: List<*>): ThreadData =
    ThreadData.builder().setImportance(importance).setName(name)
        .setFrames(frames as List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame>).build()
