/*
 * WorkManager model type under the renamed package the merged app routers use: WorkReference is
 * androidx.work.impl.model.WorkGenerationalId.
 */
package workmodel

typealias WorkReference = androidx.work.impl.model.WorkGenerationalId
