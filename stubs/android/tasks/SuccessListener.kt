/*
 * Play services OnSuccessListener (served, play-services-tasks) under the renamed package the merged
 * app routers use, with an Any? result.
 */
package tasks

typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>
