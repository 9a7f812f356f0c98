/*
 * Display helpers for text: slug-to-title conversion, language-code labels, SHA-1 hex digests,
 * simple English plurals, and sharing text. The functions are independent of each other. Only
 * shareText touches Android; it takes its share subject from ApiClient.appName().
 */
package com.tellefen.android.core.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import api.ApiClient
import java.security.MessageDigest

/**
 * All entries are lowercase, so a membership check only matches words that are already lowercased.
 */
val STOP_WORDS =
    setOf("and", "or", "not", "but", "also", "of", "on", "nor", "for")

val GATE_BRANCHES =
    setOf(
        "gate-cse",
        "gate-me",
        "gate-ee",
        "gate-ece",
        "gate-pi",
        "gate-ce",
        "gate-in"
    )

fun String.toSlug(): String {
    // Only exact lowercase codes match, e.g. "gate-cse" becomes "GATE CSE"; "computer-networks_2"
    // goes to the else branch, where symbols turn into spaces and spaces into hyphens, then it
    // splits into "Computer Networks 2".
    return if (this in GATE_BRANCHES) {
        // GATE branch codes become upper-cased words, e.g. "GATE CSE"
        this.replace(Regex("[^\\dA-Za-z ]"), " ")
            .replace(Regex("\\s+"), " ")
            .uppercase()
    } else {
        // Other slugs become space-separated, capitalized words
        this
            .replace(Regex("[^\\dA-Za-z ]"), " ")
            .replace(Regex("\\s+"), "-")
            .split("-")
            .joinToString(" ", transform = String::capitalize)
            .trim()
    }
}

fun String.languageName(): String = when (this) {
    "en" -> "English"
    "hi" -> "Hindi (हिन्दी)"
    "bn" -> "Bengali (বাংলা)"
    "gu" -> "Gujarati (ગુજરાતી)"
    "mr" -> "Marathi (मराठी)"
    else -> "Unknown"
}

/**
 * Covers fewer codes than languageName, so "gu" and "mr" give "Unknown" here.
 */
fun String.languageNativeName(): String = when (this) {
    "en" -> "English"
    "hi" -> "हिन्दी"
    "bn" -> "বাংলা"
    else -> "Unknown"
}

fun String.sha1Hex(): String {
    // Hashes the UTF-8 bytes; %02x prints each signed byte as two lowercase hex digits, giving a
    // 40-character string.
    return MessageDigest
        .getInstance("SHA-1")
        .digest(this.toByteArray())
        .joinToString("") { "%02x".format(it) }
}

/**
 * Counts below 2, including 0 and negatives, keep the singular: 1 gives "word", 2 gives "words".
 */
fun Int.pluralize(word: String): String = if (this < 2) word else "${word}s"

fun String.shareText(
    context: Context,
    toast: String,
) {
    try {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, ApiClient.appName())
            putExtra(Intent.EXTRA_TEXT, this@shareText)
        }
        context.startActivity(Intent.createChooser(sharingIntent, "Choose app to Share"))
    } catch (e: Exception) {
        // Any failure to open the chooser falls back to copying the text. The caller's toast shows
        // when the copy block completes, even when the clipboard service is null and nothing is
        // copied; the generic message shows when the block throws.
        runCatching {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("label", this@shareText)
            clipboard?.setPrimaryClip(clip)
        }.onSuccess {
            Toast.makeText(
                context,
                toast,
                Toast.LENGTH_SHORT,
            ).show()
        }.onFailure {
            Toast.makeText(context, "No app found to share.", Toast.LENGTH_SHORT).show()
        }
    }
}
